/*
 * Binds the activity_dp_view layout, a LinearLayout root above llAdsBanner, llDownload, photoView
 * and toolbar, to final typed fields. inflate creates the tree and passes it to bind, which
 * requires all four children and throws, naming the first absent one, so any binding that exists
 * has every field set.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixrenor.instagram.saver.R;

public final class ActivityDpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDpViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llDownload,
      @NonNull PhotoView photoView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.llDownload = llDownload;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself, which bind can cast to LinearLayout;
    // any attaching happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order; with llAdsBanner and toolbar both missing, the message names
      // llAdsBanner.
      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityDpViewBinding((LinearLayout) rootView, llAdsBanner, llDownload, photoView,
          toolbar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
