/*
 * Binds the set_frame_item layout, a CardView root holding a progress bar and an image, to typed
 * fields. bind finds the two children by ID and reuses the root as the setFrameItem field, and a
 * missing child ends in a NullPointerException naming its ID.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class SetFrameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final ImageView setFrameImagesR;
  @NonNull
  public final CardView setFrameItem;

  private SetFrameItemBinding(@NonNull CardView rootView, @NonNull ProgressBar progress, @NonNull ImageView setFrameImagesR, @NonNull CardView setFrameItem) {
    this.rootView = rootView;
    this.progress = progress;
    this.setFrameImagesR = setFrameImagesR;
    this.setFrameItem = setFrameItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SetFrameItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SetFrameItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // viewGroup only lends layout params here. The view is attached by addView below, and only
    // when attachToParent is true, which then needs a non-null viewGroup.
    View root = layoutInflater.inflate(R.layout.set_frame_item, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFrameItemBinding bind(@NonNull View view) {
    // progress is looked up first, so if both children are missing the error names progress.
    int id = R.id.progress;
    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
    if (progressBar != null) {
      id = R.id.setFrameImagesR;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
        // The root card itself is the setFrameItem view.
        CardView cardView = (CardView) view;
        // cardView is passed as both rootView and setFrameItem, and the cast above throws
        // ClassCastException if the root is not a CardView.
        return new SetFrameItemBinding(cardView, progressBar, imageView, cardView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
