/*
 * Binds the fragment_feed layout to typed fields for six child views of a RelativeLayout root: a
 * placeholder LinearLayout, a loading ProgressBar, a RecyclerView, a SwipeRefreshLayout and two
 * TextViews. Both inflate overloads produce a view tree and pass it to bind, which looks up the
 * children in a fixed order and constructs the binding only if all six exist. The fields are final
 * and set once in the private constructor, so an instance holds the views found at bind time.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPlaceHold;

  @NonNull
  public final ProgressBar prLoadingBar;

  @NonNull
  public final RecyclerView recyclerViewStory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewLoad;

  @NonNull
  public final TextView textViewResult;

  private FragmentFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutPlaceHold, @NonNull ProgressBar prLoadingBar,
      @NonNull RecyclerView recyclerViewStory, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewLoad, @NonNull TextView textViewResult) {
    this.rootView = rootView;
    this.linearLayoutPlaceHold = linearLayoutPlaceHold;
    this.prLoadingBar = prLoadingBar;
    this.recyclerViewStory = recyclerViewStory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewLoad = textViewLoad;
    this.textViewResult = textViewResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the root itself for bind; parent, when given, only supplies layout
    // parameters until addView runs.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the child that was missing;
    // for example, if pr_loading_bar is absent, linearLayoutPlaceHold is found first, id becomes
    // R.id.pr_loading_bar, and the exception message carries that resource name.
    int id;
    missingId: {
      id = R.id.linearLayoutPlaceHold;
      LinearLayout linearLayoutPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlaceHold == null) {
        break missingId;
      }

      id = R.id.pr_loading_bar;
      ProgressBar prLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (prLoadingBar == null) {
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

      id = R.id.textViewLoad;
      TextView textViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoad == null) {
        break missingId;
      }

      id = R.id.textViewResult;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      // Reaching this return means none of the six lookups broke out, so every argument is
      // non-null as the @NonNull fields require.
      return new FragmentFeedBinding((RelativeLayout) rootView, linearLayoutPlaceHold, prLoadingBar,
          recyclerViewStory, swipeRefreshLayout, textViewLoad, textViewResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
