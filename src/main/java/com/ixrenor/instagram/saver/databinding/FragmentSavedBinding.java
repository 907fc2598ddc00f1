/*
 * Binds the fragment_saved layout, a RelativeLayout root with four required children: a
 * LinearLayout, a RecyclerView, a SwipeRefreshLayout and a TextView. inflate builds the view tree
 * and passes it to bind. bind checks the children in a fixed order and builds the holder only if
 * none is missing, so every field of a returned binding is non-null and final.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FragmentSavedBinding implements ViewBinding {
  /**
   * getRoot returns this with its RelativeLayout type, so callers can use RelativeLayout methods
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPlaceHold;

  @NonNull
  public final RecyclerView recyclerViewStory;

  /**
   * Typed to the AndroidX SwipeRefreshLayout; a view of another class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewResult;

  private FragmentSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutPlaceHold, @NonNull RecyclerView recyclerViewStory,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewResult) {
    this.rootView = rootView;
    this.linearLayoutPlaceHold = linearLayoutPlaceHold;
    this.recyclerViewStory = recyclerViewStory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewResult = textViewResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // FragmentSearchBinding binds the same linearLayoutPlaceHold and textViewResult id
      // constants. Each binding searches only beneath the root it is given, so the shared ids do
      // not cross between the two layouts.
      id = R.id.linearLayoutPlaceHold;
      LinearLayout linearLayoutPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlaceHold == null) {
        break missingId;
      }

      id = R.id.recyclerViewStory;
      RecyclerView recyclerViewStory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewResult;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the inflated or supplied view is not
      // a RelativeLayout.
      return new FragmentSavedBinding((RelativeLayout) rootView, linearLayoutPlaceHold,
          recyclerViewStory, swipeRefreshLayout, textViewResult);
    }
    // Example: with recyclerViewStory and textViewResult both absent, the block breaks at the
    // second lookup. The message ends in ":id/recyclerViewStory", and textViewResult is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
