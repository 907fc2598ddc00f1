/*
 * Inflates the activity_square_preview layout, or wraps an existing tree, and holds typed
 * references to its root LinearLayout and seven child views. Both inflate overloads end in bind,
 * which resolves each id in order and returns a binding only when all seven resolve, otherwise it
 * throws.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ActivitySquarePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout secondeLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView title;

  private ActivitySquarePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView deleteImage, @NonNull ImageView imagePreview,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout secondeLayout,
      @NonNull ImageView shareImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteImage = deleteImage;
    this.imagePreview = imagePreview;
    this.llAdsBanner = llAdsBanner;
    this.secondeLayout = secondeLayout;
    this.shareImage = shareImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquarePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root receives matching layout params, but adds the view itself,
   * because attaching through the inflater would return parent rather than the root passed to
   * bind. parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivitySquarePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_square_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquarePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so the first null result breaks out with id still naming that
    // view, and the later lookups are skipped.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Ids with underscores become camel-case fields, for example delete_image to deleteImage and
      // seconde_layout to secondeLayout.
      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.seconde_layout;
      LinearLayout secondeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondeLayout == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded. The cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new ActivitySquarePreviewBinding((LinearLayout) rootView, backBtn, deleteImage,
          imagePreview, llAdsBanner, secondeLayout, shareImage, title);
    }
    // The package:id/entry name in the message tells which of the seven ids is absent, for example
    // package:id/image_preview if only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
