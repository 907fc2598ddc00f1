/*
 * Gives typed access to the activity_web_download layout: a banner LinearLayout, a Material
 * TabLayout, a HorizontalScrollView, an appcompat Toolbar and a ViewPager, under a RelativeLayout
 * root. Callers use inflate, which inflates the layout and passes its root to bind, or bind on an
 * existing view. bind resolves the five children in declaration order and throws for the first
 * absent one, so a returned binding holds no null field. Any wiring between the tabs and the pager
 * is left to the caller.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrenor.instagram.saver.R;

public final class ActivityWebDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HorizontalScrollView tabLayoutScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWebDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull TabLayout tabLayout,
      @NonNull HorizontalScrollView tabLayoutScroll, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.tabLayout = tabLayout;
    this.tabLayoutScroll = tabLayoutScroll;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's LayoutParams. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDownloadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Checks run in the order below. If both toolbar and viewPager were missing, id would stop at
    // R.id.toolbar and only that one would be reported.
    missingId: {
      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The result is cast to the Material TabLayout; a view of another class under tab_layout
      // fails here with ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_scroll;
      HorizontalScrollView tabLayoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The type here is androidx.viewpager's ViewPager, so a ViewPager2 or any other class under
      // this ID fails the implicit cast.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityWebDownloadBinding((RelativeLayout) rootView, llAdsBanner, tabLayout,
          tabLayoutScroll, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
