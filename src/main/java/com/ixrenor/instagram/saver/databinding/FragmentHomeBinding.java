/*
 * Binds the fragment_home layout to typed fields for the seven child views under its LinearLayout
 * root: two LinearLayouts, a ProgressBar, two RecyclerViews, a SwipeRefreshLayout and a TextView.
 * The inflate overloads create the view tree and hand it to bind, which resolves the children one
 * by one and only then calls the private constructor. A missing child aborts binding with a
 * NullPointerException naming that child, so a layout edit that drops or renames one of these ids
 * fails at bind time rather than later.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPlaceHold;

  @NonNull
  public final LinearLayout linearLayoutStories;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPost;

  @NonNull
  public final RecyclerView recyclerViewTimeline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewReadMe;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPlaceHold, @NonNull LinearLayout linearLayoutStories,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPost,
      @NonNull RecyclerView recyclerViewTimeline, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewReadMe) {
    this.rootView = rootView;
    this.linearLayoutPlaceHold = linearLayoutPlaceHold;
    this.linearLayoutStories = linearLayoutStories;
    this.progressBar = progressBar;
    this.recyclerViewPost = recyclerViewPost;
    this.recyclerViewTimeline = recyclerViewTimeline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewReadMe = textViewReadMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the view is returned detached and its root layout attributes are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, keeping bind
    // pointed at the inflated LinearLayout; addView then attaches it only on request, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup and is what the error path reads: if only recyclerViewTimeline
    // is missing, the first four lookups succeed, the fifth breaks with id equal to
    // R.id.recyclerViewTimeline, and the message names it.
    int id;
    missingId: {
      id = R.id.linearLayoutPlaceHold;
      LinearLayout linearLayoutPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlaceHold == null) {
        break missingId;
      }

      id = R.id.linearLayoutStories;
      LinearLayout linearLayoutStories = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStories == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPost;
      RecyclerView recyclerViewPost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPost == null) {
        break missingId;
      }

      id = R.id.recyclerViewTimeline;
      RecyclerView recyclerViewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimeline == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewReadMe;
      TextView textViewReadMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadMe == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new FragmentHomeBinding((LinearLayout) rootView, linearLayoutPlaceHold,
          linearLayoutStories, progressBar, recyclerViewPost, recyclerViewTimeline,
          swipeRefreshLayout, textViewReadMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
