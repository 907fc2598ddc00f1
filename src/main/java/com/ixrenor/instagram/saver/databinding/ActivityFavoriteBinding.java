/*
 * Binds the activity_favorite layout to final typed fields for six child views under a
 * LinearLayout root. Both inflate overloads lead into bind. bind looks up linearLayoutPlaceHold,
 * llAdsBanner, recyclerViewStory, swipeRefreshLayout, textViewResult and toolbar in that order and
 * throws on the first one missing, so it never returns a partial binding. The private constructor
 * only stores what bind found.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * Private root, cast by bind to LinearLayout and handed out by getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPlaceHold;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RecyclerView recyclerViewStory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewResult;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPlaceHold, @NonNull LinearLayout llAdsBanner,
      @NonNull RecyclerView recyclerViewStory,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewResult,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.linearLayoutPlaceHold = linearLayoutPlaceHold;
    this.llAdsBanner = llAdsBanner;
    this.recyclerViewStory = recyclerViewStory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewResult = textViewResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params because attachToRoot is false, so root is the
    // inflated LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    // Attaching after inflation requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves the failing id in place; when
      // several are missing, the earliest in this order is the one reported.
      id = R.id.linearLayoutPlaceHold;
      LinearLayout linearLayoutPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlaceHold == null) {
        break missingId;
      }

      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.recyclerViewStory;
      RecyclerView recyclerViewStory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The generic lookup casts to SwipeRefreshLayout at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewResult;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six views found; rootView is cast to LinearLayout, matching the field and getRoot
      // types.
      return new ActivityFavoriteBinding((LinearLayout) rootView, linearLayoutPlaceHold,
          llAdsBanner, recyclerViewStory, swipeRefreshLayout, textViewResult, toolbar);
    }
    // Only reached through a break; the resource name of the failing id makes the message name the
    // XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
