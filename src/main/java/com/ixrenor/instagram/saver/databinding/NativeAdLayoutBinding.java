/*
 * Binds the native_ad_layout layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind finds six required children by ID under the root and stores them with the
 * root. The root must be a NativeAdView because bind casts it, and a missing child ends in a
 * NullPointerException naming that child's ID. Callers reach the tree through getRoot and the
 * public fields, which the private constructor sets once.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrenor.instagram.saver.R;

public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBodyText;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView advIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RatingBar starRating;

  private NativeAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adBodyText, @NonNull TextView adHeadline, @NonNull ImageView advIcon,
      @NonNull MediaView mediaView, @NonNull RatingBar starRating) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBodyText = adBodyText;
    this.adHeadline = adHeadline;
    this.advIcon = advIcon;
    this.mediaView = mediaView;
    this.starRating = starRating;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent's type without adding the view; addView below does the attaching instead. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body_text;
      TextView adBodyText = ViewBindings.findChildViewById(rootView, id);
      if (adBodyText == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adv_icon;
      ImageView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.star_rating;
      RatingBar starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NativeAdView, and it runs
      // only after all six children were found.
      return new NativeAdLayoutBinding((NativeAdView) rootView, adAdvertiser, adBodyText,
          adHeadline, advIcon, mediaView, starRating);
    }
    // id still holds the last ID tried, so the message names the first missing child in lookup
    // order; with both ad_headline and adv_icon absent it names ad_headline, as a full resource
    // name ending in id/ad_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
