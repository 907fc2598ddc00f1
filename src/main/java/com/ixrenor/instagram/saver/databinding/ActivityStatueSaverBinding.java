/*
 * Inflates the activity_statue_saver layout, or wraps an existing tree, and holds typed references
 * to its root RelativeLayout and six child views, including two buttons, a swipe-refresh container
 * and a recycler view. The inflate overloads pass the new view to bind, which checks each id in a
 * fixed order. bind builds the binding only when every view is present and throws otherwise.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ActivityStatueSaverBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button grantpermissionand11;

  @NonNull
  public final Button grantpermissionand11business;

  @NonNull
  public final TextView noresultfound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRecyclerViewlayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStatueSaverBinding(@NonNull RelativeLayout rootView,
      @NonNull Button grantpermissionand11, @NonNull Button grantpermissionand11business,
      @NonNull TextView noresultfound, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRecyclerViewlayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.grantpermissionand11 = grantpermissionand11;
    this.grantpermissionand11business = grantpermissionand11business;
    this.noresultfound = noresultfound;
    this.recyclerView = recyclerView;
    this.swipeRecyclerViewlayout = swipeRecyclerViewlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout attributes are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityStatueSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the inflater returns the layout root rather than
   * parent. The view is then added by hand when requested, which needs a non-null parent.
   */
  @NonNull
  public static ActivityStatueSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statue_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatueSaverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. The views after it are not looked up.
    missingId: {
      id = R.id.grantpermissionand11;
      Button grantpermissionand11 = ViewBindings.findChildViewById(rootView, id);
      if (grantpermissionand11 == null) {
        break missingId;
      }

      id = R.id.grantpermissionand11business;
      Button grantpermissionand11business = ViewBindings.findChildViewById(rootView, id);
      if (grantpermissionand11business == null) {
        break missingId;
      }

      id = R.id.noresultfound;
      TextView noresultfound = ViewBindings.findChildViewById(rootView, id);
      if (noresultfound == null) {
        break missingId;
      }

      // The id recycler_view maps to the field recyclerView. The layout uses the underscored name.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRecyclerViewlayout;
      // The lookup result is assigned as SwipeRefreshLayout, so a view of another type under this
      // id fails with ClassCastException here.
      SwipeRefreshLayout swipeRecyclerViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerViewlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityStatueSaverBinding((RelativeLayout) rootView, grantpermissionand11,
          grantpermissionand11business, noresultfound, recyclerView, swipeRecyclerViewlayout,
          toolbar);
    }
    // The package:id/entry name lets the exception message point to the exact id missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
