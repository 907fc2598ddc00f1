/*
 * Gives typed access to the fragment_bios2boy layout: its RelativeLayout root, held both as
 * rootView and as boysfragment, and the AnimatedRecyclerView with id recyler_view; both inflate
 * overloads funnel into bind.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.ixrenor.instagram.saver.R;

public final class FragmentBios2boyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boysfragment;

  @NonNull
  public final AnimatedRecyclerView recylerView;

  private FragmentBios2boyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boysfragment, @NonNull AnimatedRecyclerView recylerView) {
    this.rootView = rootView;
    this.boysfragment = boysfragment;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBios2boyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBios2boyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bios2boy, parent, false);
    // The view is added here rather than by inflate, because inflating with attach true would
    // return the parent instead of the new root that bind needs; parent must be non-null on this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBios2boyBinding bind(@NonNull View rootView) {
    // The same root object fills both rootView and boysfragment.
    RelativeLayout boysfragment = (RelativeLayout) rootView;

    // Only recyler_view is searched for below rootView; when it is absent, getResourceName turns
    // the integer id into a readable name for the exception message.
    AnimatedRecyclerView recylerView = ViewBindings.findChildViewById(rootView, R.id.recyler_view);
    if (recylerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentBios2boyBinding((RelativeLayout) rootView, boysfragment, recylerView);
  }
}
