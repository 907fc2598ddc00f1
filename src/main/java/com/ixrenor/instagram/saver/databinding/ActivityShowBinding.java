/*
 * Inflates the activity_show layout, or wraps an existing tree, and holds typed references to its
 * root RelativeLayout and eleven child views. Both inflate overloads pass the inflated view to
 * bind. bind resolves each id in order and constructs the binding only when none is missing,
 * otherwise it throws. The fields are final and never reassigned after construction.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrenor.instagram.saver.R;

public final class ActivityShowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewDownloadImageShow;

  @NonNull
  public final ImageView imageViewOtherImageShow;

  @NonNull
  public final ImageView imageViewShareImageShow;

  @NonNull
  public final LinearLayout linearLayoutDots;

  @NonNull
  public final LinearLayout linearLayoutDownload;

  /**
   * Typed as ConstraintLayout even though its name suggests a LinearLayout. bind assigns the
   * lookup result to this type, so the view with this id must be a ConstraintLayout or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayoutOption;

  @NonNull
  public final LinearLayout linearLayoutRepost;

  @NonNull
  public final LinearLayout linearLayoutShare;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once every argument is known to be non-null.
   */
  private ActivityShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewDownloadImageShow, @NonNull ImageView imageViewOtherImageShow,
      @NonNull ImageView imageViewShareImageShow, @NonNull LinearLayout linearLayoutDots,
      @NonNull LinearLayout linearLayoutDownload,
      @NonNull ConstraintLayout linearLayoutOption, @NonNull LinearLayout linearLayoutRepost,
      @NonNull LinearLayout linearLayoutShare, @NonNull LinearLayout llAdsBanner,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewDownloadImageShow = imageViewDownloadImageShow;
    this.imageViewOtherImageShow = imageViewOtherImageShow;
    this.imageViewShareImageShow = imageViewShareImageShow;
    this.linearLayoutDots = linearLayoutDots;
    this.linearLayoutDownload = linearLayoutDownload;
    this.linearLayoutOption = linearLayoutOption;
    this.linearLayoutRepost = linearLayoutRepost;
    this.linearLayoutShare = linearLayoutShare;
    this.llAdsBanner = llAdsBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout attributes have no parent to resolve against
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false so that the inflater returns the layout root and not
   * the parent. Passing parent still gives the root layout params that suit it.
   */
  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // Ids written with underscores map to camel-case fields, for example
      // imageView_download_imageShow to imageViewDownloadImageShow. Renaming an id in the layout
      // means renaming it here as well.
      id = R.id.imageView_download_imageShow;
      ImageView imageViewDownloadImageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloadImageShow == null) {
        break missingId;
      }

      id = R.id.imageView_other_imageShow;
      ImageView imageViewOtherImageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherImageShow == null) {
        break missingId;
      }

      id = R.id.imageView_share_imageShow;
      ImageView imageViewShareImageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShareImageShow == null) {
        break missingId;
      }

      id = R.id.linearLayoutDots;
      LinearLayout linearLayoutDots = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDots == null) {
        break missingId;
      }

      id = R.id.linearLayout_download;
      LinearLayout linearLayoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDownload == null) {
        break missingId;
      }

      id = R.id.linearLayoutOption;
      ConstraintLayout linearLayoutOption = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOption == null) {
        break missingId;
      }

      id = R.id.linearLayout_repost;
      LinearLayout linearLayoutRepost = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRepost == null) {
        break missingId;
      }

      id = R.id.linearLayout_share;
      LinearLayout linearLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShare == null) {
        break missingId;
      }

      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the tree passed in has a different
      // root type, even when all eleven children were found.
      return new ActivityShowBinding((RelativeLayout) rootView, imageViewBack,
          imageViewDownloadImageShow, imageViewOtherImageShow, imageViewShareImageShow,
          linearLayoutDots, linearLayoutDownload, linearLayoutOption, linearLayoutRepost,
          linearLayoutShare, llAdsBanner, viewPager);
    }
    // The resource name in the message has the form package:id/entry, which identifies the missing
    // view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
