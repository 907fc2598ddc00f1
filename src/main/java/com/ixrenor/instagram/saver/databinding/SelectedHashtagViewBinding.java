/*
 * Binds the selected_hashtag_view layout to eleven child views found by ID, including an animation
 * view and a tag view from libraries; its ConstraintLayout root also fills the slup field. inflate
 * builds the tree from the layout resource and hands it to bind, which checks each child in a
 * fixed order through nested null tests. The first ID that finds nothing falls through every
 * enclosing if to one NullPointerException naming that ID, so a partly built binding is never
 * returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cunoraz.tagview.TagView;
import com.ixrenor.instagram.saver.R;

public final class SelectedHashtagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView add30;
  @NonNull
  public final TextView addto;
  @NonNull
  public final TextView clearall;
  @NonNull
  public final TextView copyH;
  @NonNull
  public final TextView emText;
  @NonNull
  public final ImageView flSrc;
  @NonNull
  public final LottieAnimationView lottieLayer;
  @NonNull
  public final TextView sCount;
  @NonNull
  public final LinearLayout slideUp;
  /**
   * Same object as the private rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout slup;
  @NonNull
  public final NestedScrollView ta;
  @NonNull
  public final TagView tagGroup;

  private SelectedHashtagViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add30, @NonNull TextView addto, @NonNull TextView clearall, @NonNull TextView copyH, @NonNull TextView emText, @NonNull ImageView flSrc, @NonNull LottieAnimationView lottieLayer, @NonNull TextView sCount, @NonNull LinearLayout slideUp, @NonNull ConstraintLayout slup, @NonNull NestedScrollView ta, @NonNull TagView tagGroup) {
    this.rootView = rootView;
    this.add30 = add30;
    this.addto = addto;
    this.clearall = clearall;
    this.copyH = copyH;
    this.emText = emText;
    this.flSrc = flSrc;
    this.lottieLayer = lottieLayer;
    this.sCount = sCount;
    this.slideUp = slideUp;
    this.slup = slup;
    this.ta = ta;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SelectedHashtagViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static SelectedHashtagViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Passing viewGroup with attach set to false lets the inflater give the root layout params
    // from that container. addView then attaches it only when asked, so viewGroup must be non-null
    // in that case.
    View root = layoutInflater.inflate(R.layout.selected_hashtag_view, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedHashtagViewBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so whichever test fails, it holds the ID that was not
    // found when control reaches the throw at the end.
    int id = R.id.add30;
    TextView add30 = ViewBindings.findChildViewById(view, id);
    if (add30 != null) {
      id = R.id.addto;
      TextView addto = ViewBindings.findChildViewById(view, id);
      if (addto != null) {
        id = R.id.clearall;
        TextView clearall = ViewBindings.findChildViewById(view, id);
        if (clearall != null) {
          id = R.id.copyH;
          TextView copyH = ViewBindings.findChildViewById(view, id);
          if (copyH != null) {
            id = R.id.em_text;
            TextView emText = ViewBindings.findChildViewById(view, id);
            if (emText != null) {
              id = R.id.fl_src;
              ImageView flSrc = ViewBindings.findChildViewById(view, id);
              if (flSrc != null) {
                id = R.id.lottie_layer;
                LottieAnimationView lottieLayer = ViewBindings.findChildViewById(view, id);
                if (lottieLayer != null) {
                  id = R.id.sCount;
                  TextView sCount = ViewBindings.findChildViewById(view, id);
                  if (sCount != null) {
                    id = R.id.slide_up;
                    LinearLayout slideUp = ViewBindings.findChildViewById(view, id);
                    if (slideUp != null) {
                      // The root layout itself is the slup view.
                      ConstraintLayout slup = (ConstraintLayout) view;
                      // The root is cast after slide_up is found and before ta is searched, so a
                      // root that is not a ConstraintLayout throws ClassCastException only once
                      // the first nine children exist.
                      id = R.id.ta;
                      NestedScrollView ta = ViewBindings.findChildViewById(view, id);
                      if (ta != null) {
                        id = R.id.tag_group;
                        TagView tagGroup = ViewBindings.findChildViewById(view, id);
                        if (tagGroup != null) {
                          // slup is passed twice because the constructor takes the root and the
                          // slup field separately.
                          return new SelectedHashtagViewBinding(slup, add30, addto, clearall, copyH, emText, flSrc, lottieLayer, sCount, slideUp, slup, ta, tagGroup);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // If fl_src is absent, its test fails and control skips the remaining nested blocks. The
    // message then reads Missing required view with ID: followed by the full resource name ending
    // in id/fl_src.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
