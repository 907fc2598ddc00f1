/*
 * Binds a fragment layout with a RelativeLayout root, exposed through getRoot and as boysfragment,
 * and one AnimatedRecyclerView found under recyler_view. inflate creates the tree and passes it to
 * bind. bind fails with a NullPointerException naming that id when the recycler view is absent.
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

public final class FragmentBios1boyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  public final RelativeLayout boysfragment;

  public final AnimatedRecyclerView recylerView;

  private FragmentBios1boyBinding(RelativeLayout rootView, RelativeLayout boysfragment,
      AnimatedRecyclerView recylerView) {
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
  public static FragmentBios1boyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBios1boyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the fragment's own root as the return value; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bios1boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBios1boyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Runs before id is assigned, so this step must not break; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout boysfragment = (RelativeLayout) rootView;

      id = R.id.recyler_view;
      // This is the only lookup, so the error path can only ever report recyler_view.
      AnimatedRecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      return new FragmentBios1boyBinding((RelativeLayout) rootView, boysfragment, recylerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
