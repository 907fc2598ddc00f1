/*
 * Inflates or wraps the fragment_magic_text_font layout and returns typed references to its root
 * LinearLayout, one EditText and one RecyclerView. Either inflate overload hands the new root to
 * bind. bind resolves each child by id and throws before any instance exists if one is absent, so
 * callers can use every field without null checks.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FragmentMagicTextFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextFF;

  @NonNull
  public final RecyclerView recycleViewFF;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private FragmentMagicTextFontBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextFF, @NonNull RecyclerView recycleViewFF) {
    this.rootView = rootView;
    this.editTextFF = editTextFF;
    this.recycleViewFF = recycleViewFF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagicTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and no layout params are built for it
    // from a parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagicTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_magic_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagicTextFontBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it holds the id that failed. If both
      // views are missing, only edit_text_FF is reported because it is checked first.
      id = R.id.edit_text_FF;
      EditText editTextFF = ViewBindings.findChildViewById(rootView, id);
      if (editTextFF == null) {
        break missingId;
      }

      id = R.id.recycle_view_FF;
      RecyclerView recycleViewFF = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFF == null) {
        break missingId;
      }

      return new FragmentMagicTextFontBinding((LinearLayout) rootView, editTextFF, recycleViewFF);
    }
    // getResourceName gives the "package:id/name" form. So if only the RecyclerView is absent, the
    // message ends in ":id/recycle_view_FF".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
