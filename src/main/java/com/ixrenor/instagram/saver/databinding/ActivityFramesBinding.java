/*
 * Binds the activity_frames layout, whose root is a RelativeLayout, to final fields for an
 * AppBarLayout, a ViewPager, a TabLayout and a Toolbar. inflate builds the tree and passes it to
 * bind. bind requires all four children, checked in order, and throws naming the first absent id;
 * only then does the private constructor store the views.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrenor.instagram.saver.R;

public final class ActivityFramesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager framesViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarFrames;

  private ActivityFramesBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager framesViewPager, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarFrames) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.framesViewPager = framesViewPager;
    this.tabLayout = tabLayout;
    this.toolbarFrames = toolbarFrames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which bind
    // needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFramesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with appbar and toolbarFrames both missing, the message names
      // appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.framesViewPager;
      ViewPager framesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (framesViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarFrames;
      Toolbar toolbarFrames = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrames == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityFramesBinding((RelativeLayout) rootView, appbar, framesViewPager,
          tabLayout, toolbarFrames);
    }
    // id holds the id of the lookup that broke out, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
