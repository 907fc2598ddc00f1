/*
 * Binds the fragment_frames_fragment layout, a FrameLayout root with one AnimatedRecyclerView
 * child named framesRecyclerView, to typed fields; the inflate overloads build the tree and pass
 * it to bind, which checks for the child before the private constructor runs.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.ixrenor.instagram.saver.R;

public final class FragmentFramesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimatedRecyclerView framesRecyclerView;

  private FragmentFramesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedRecyclerView framesRecyclerView) {
    this.rootView = rootView;
    this.framesRecyclerView = framesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's own layout parameters are not resolved against a container
   * and the view stays detached.
   */
  @NonNull
  public static FragmentFramesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFramesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frames_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFramesFragmentBinding bind(@NonNull View rootView) {
    // With a single lookup, a break here reports R.id.framesRecyclerView by its resource name.
    int id;
    missingId: {
      id = R.id.framesRecyclerView;
      AnimatedRecyclerView framesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (framesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new FragmentFramesFragmentBinding((FrameLayout) rootView, framesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
