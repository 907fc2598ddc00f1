/*
 * Binds the activity_full_view layout: inflate inflates it and hands the root to bind, which
 * requires a PhotoView imageviewFullimg and an ImageView imgclose and throws, naming whichever is
 * missing first. The root is cast to RelativeLayout and returned by getRoot.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixrenor.instagram.saver.R;

public final class ActivityFullViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imageviewFullimg;

  @NonNull
  public final ImageView imgclose;

  private ActivityFullViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imageviewFullimg, @NonNull ImageView imgclose) {
    this.rootView = rootView;
    this.imageviewFullimg = imageviewFullimg;
    this.imgclose = imgclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout itself; parent, when given, only supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // imageviewFullimg is checked first, so if both views are missing the message names it.
      id = R.id.imageviewFullimg;
      PhotoView imageviewFullimg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFullimg == null) {
        break missingId;
      }

      id = R.id.imgclose;
      ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
      if (imgclose == null) {
        break missingId;
      }

      // Reached only when both views were found; rootView must be a RelativeLayout for this cast.
      return new ActivityFullViewBinding((RelativeLayout) rootView, imageviewFullimg, imgclose);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
