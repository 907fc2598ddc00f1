/*
 * Binds the activity_caption_type layout to typed fields. The inflate overloads inflate that
 * layout and pass the root to bind, which finds the eight required children in field order and
 * either constructs the binding or throws, naming the first missing id. The root must be a
 * LinearLayout, since bind casts it before the private constructor stores the views, and the
 * fields are final, so each binding stays tied to the tree it was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.ixrenor.instagram.saver.R;

public final class ActivityCaptionTypeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LottieAnimationView lottieLayer;

  @NonNull
  public final AnimatedRecyclerView recylerView;

  @NonNull
  public final TextView title;

  private ActivityCaptionTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout emptyList, @NonNull TextView emptyText, @NonNull ImageView fav,
      @NonNull LinearLayout llAdsBanner, @NonNull LottieAnimationView lottieLayer,
      @NonNull AnimatedRecyclerView recylerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyList = emptyList;
    this.emptyText = emptyText;
    this.fav = fav;
    this.llAdsBanner = llAdsBanner;
    this.lottieLayer = lottieLayer;
    this.recylerView = recylerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root itself, not
    // parent; here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_caption_type, parent, false);
    // A true attachToParent with a null parent fails at addView, which is why the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptionTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: if backBtn and title are both absent,
      // the message names backBtn.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.lottie_layer;
      LottieAnimationView lottieLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayer == null) {
        break missingId;
      }

      id = R.id.recyler_view;
      // The found view is cast to the declared AnimatedRecyclerView type, so a view of another
      // type under this id throws ClassCastException rather than the missing-view error.
      AnimatedRecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the cast fails if rootView is not a
      // LinearLayout.
      return new ActivityCaptionTypeBinding((LinearLayout) rootView, backBtn, emptyList, emptyText,
          fav, llAdsBanner, lottieLayer, recylerView, title);
    }
    // Reached only after a break; id then holds the failed lookup's id, and getResourceName turns
    // it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
