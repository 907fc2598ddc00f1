/*
 * Inflates the activity_splash layout, or wraps an existing tree, and holds typed references to
 * its root ConstraintLayout and six child views, one of them a Lottie animation view. The inflate
 * overloads hand the new view to bind, which checks every required id in a fixed order and
 * constructs the binding only when all of them are present, otherwise it throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenor.instagram.saver.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView loadingTxtView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView timer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout linearLayout2, @NonNull TextView loadingTxtView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textViewTitle,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.linearLayout2 = linearLayout2;
    this.loadingTxtView = loadingTxtView;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewTitle = textViewTitle;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach the view, because attaching would
   * make it return parent instead of the root that bind needs. parent must be non-null when
   * attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always names the lookup in progress, so breaking out on a null result leaves the first
    // missing id ready for the message below.
    missingId: {
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Underscored ids map to camel-case fields, for example loading_txt_view to loadingTxtView.
      id = R.id.loading_txt_view;
      TextView loadingTxtView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxtView == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only after all six views resolved. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imageViewLogo, linearLayout2,
          loadingTxtView, lottieAnimationView, textViewTitle, timer);
    }
    // getResourceName gives a package:id/entry string, so the message names the missing view
    // exactly as it is declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
