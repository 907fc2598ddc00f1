/*
 * Gives typed access to the views of the activity_subscribe layout: a TextView, an ImageButton and
 * a RecyclerView under a RelativeLayout root. An instance comes either from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a view that is already
 * inflated. bind resolves every child before it calls the private constructor, so a returned
 * binding has no null field.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadySubscribeTxt;

  @NonNull
  public final ImageButton backImg;

  @NonNull
  public final RecyclerView recyclerViewSub;

  private ActivitySubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadySubscribeTxt, @NonNull ImageButton backImg,
      @NonNull RecyclerView recyclerViewSub) {
    this.rootView = rootView;
    this.alreadySubscribeTxt = alreadySubscribeTxt;
    this.backImg = backImg;
    this.recyclerViewSub = recyclerViewSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters and attaching is done by hand below. Passing attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the view just searched. For
    // example, a missing back_img leaves id at R.id.back_img, and the message below names it.
    missingId: {
      id = R.id.alreadySubscribeTxt;
      TextView alreadySubscribeTxt = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubscribeTxt == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageButton backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.recyclerView_sub;
      RecyclerView recyclerViewSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySubscribeBinding((RelativeLayout) rootView, alreadySubscribeTxt, backImg,
          recyclerViewSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
