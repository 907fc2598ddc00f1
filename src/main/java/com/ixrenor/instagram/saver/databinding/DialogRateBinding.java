/*
 * Gives typed access to the views of the rate dialog layout. inflate turns the layout resource
 * into a view tree and hands it to bind, which looks up each required child by id and stores it in
 * a final public field. The lookups run in field order and stop at the first view that is not
 * found, which becomes a NullPointerException naming that id's resource. The root must be a
 * ConstraintLayout, and the same root object is exposed both through getRoot and as
 * layoutDialogShow. Instances are built only by bind, so every field is non-null once a binding
 * exists.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class DialogRateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot to meet the ViewBinding contract; it is the same object
   * as layoutDialogShow.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout animation;

  public final ConstraintLayout constraintDesc;

  /**
   * The five star image views are separate fields, each bound from its own id, and bind throws
   * unless all five are present.
   */
  public final ImageView imageViewStar1;

  public final ImageView imageViewStar2;

  public final ImageView imageViewStar3;

  public final ImageView imageViewStar4;

  public final ImageView imageViewStar5;

  public final ConstraintLayout layoutDialog;

  public final ConstraintLayout layoutDialogShow;

  public final LinearLayout linearLayoutRatingBar;

  public final LottieAnimationView lottieAnimationView;

  public final RoundedFrameLayout refreshButtonContainer;

  public final TextView textViewLater;

  public final TextView textViewRate;

  public final TextView textViewRateTitle;

  public final TextView textViewSubmit;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * argument for null.
   */
  private DialogRateBinding(ConstraintLayout rootView, FrameLayout animation,
      ConstraintLayout constraintDesc, ImageView imageViewStar1, ImageView imageViewStar2,
      ImageView imageViewStar3, ImageView imageViewStar4, ImageView imageViewStar5,
      ConstraintLayout layoutDialog, ConstraintLayout layoutDialogShow,
      LinearLayout linearLayoutRatingBar, LottieAnimationView lottieAnimationView,
      RoundedFrameLayout refreshButtonContainer, TextView textViewLater, TextView textViewRate,
      TextView textViewRateTitle, TextView textViewSubmit) {
    this.rootView = rootView;
    this.animation = animation;
    this.constraintDesc = constraintDesc;
    this.imageViewStar1 = imageViewStar1;
    this.imageViewStar2 = imageViewStar2;
    this.imageViewStar3 = imageViewStar3;
    this.imageViewStar4 = imageViewStar4;
    this.imageViewStar5 = imageViewStar5;
    this.layoutDialog = layoutDialog;
    this.layoutDialogShow = layoutDialogShow;
    this.linearLayoutRatingBar = linearLayoutRatingBar;
    this.lottieAnimationView = lottieAnimationView;
    this.refreshButtonContainer = refreshButtonContainer;
    this.textViewLater = textViewLater;
    this.textViewRate = textViewRate;
    this.textViewRateTitle = textViewRateTitle;
    this.textViewSubmit = textViewSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, such as one inflated elsewhere; a root
   * that is not a ConstraintLayout fails with ClassCastException on the casts below.
   */
  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so at every break id names the view that was just
    // missed, and Java's definite-assignment rule requires any new break to come after such an
    // assignment. Example: if image_view_star_3 is absent, the first two stars are found, the
    // block exits with id set to R.id.image_view_star_3, and the later ids are never searched.
    missingId: {
      id = R.id.animation;
      FrameLayout animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.constraintDesc;
      ConstraintLayout constraintDesc = ViewBindings.findChildViewById(rootView, id);
      if (constraintDesc == null) {
        break missingId;
      }

      id = R.id.image_view_star_1;
      ImageView imageViewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar1 == null) {
        break missingId;
      }

      id = R.id.image_view_star_2;
      ImageView imageViewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar2 == null) {
        break missingId;
      }

      id = R.id.image_view_star_3;
      ImageView imageViewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar3 == null) {
        break missingId;
      }

      id = R.id.image_view_star_4;
      ImageView imageViewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar4 == null) {
        break missingId;
      }

      id = R.id.image_view_star_5;
      ImageView imageViewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar5 == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // findChildViewById searches below the root and not the root itself, so this view, which is
      // the root, is taken by a cast and needs no null check.
      ConstraintLayout layoutDialogShow = (ConstraintLayout) rootView;

      id = R.id.linear_layout_RatingBar;
      LinearLayout linearLayoutRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRatingBar == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.refresh_button_container;
      RoundedFrameLayout refreshButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonContainer == null) {
        break missingId;
      }

      id = R.id.textViewLater;
      TextView textViewLater = ViewBindings.findChildViewById(rootView, id);
      if (textViewLater == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewRateTitle;
      TextView textViewRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateTitle == null) {
        break missingId;
      }

      id = R.id.textViewSubmit;
      TextView textViewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as layoutDialogShow.
      return new DialogRateBinding((ConstraintLayout) rootView, animation, constraintDesc,
          imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4, imageViewStar5,
          layoutDialog, layoutDialogShow, linearLayoutRatingBar, lottieAnimationView,
          refreshButtonContainer, textViewLater, textViewRate, textViewRateTitle, textViewSubmit);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // "id/image_view_star_3", so the message points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
