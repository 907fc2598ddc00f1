/*
 * Inflates or wraps the fragment_magic_text_decoration layout and exposes typed references to its
 * root LinearLayout, one EditText and one RecyclerView. Both inflate overloads end in bind. bind
 * looks each view up by id beneath the root and builds an instance only after every lookup
 * succeeds, so a binding that exists never holds a null field.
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

public final class FragmentMagicTextDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextDF;

  @NonNull
  public final RecyclerView recycleViewDF;

  /**
   * Private, so bind is the only way to create an instance; each field is assigned once here and
   * cannot change afterwards.
   */
  private FragmentMagicTextDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextDF, @NonNull RecyclerView recycleViewDF) {
    this.rootView = rootView;
    this.editTextDF = editTextDF;
    this.recycleViewDF = recycleViewDF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagicTextDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. parent
   * is still passed to the inflater with false, so the root can take layout params from parent
   * while the addView call below does the only attaching.
   */
  @NonNull
  public static FragmentMagicTextDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_magic_text_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagicTextDecorationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edit_text_DF;
      EditText editTextDF = ViewBindings.findChildViewById(rootView, id);
      if (editTextDF == null) {
        break missingId;
      }

      id = R.id.recycle_view_DF;
      RecyclerView recycleViewDF = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewDF == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both child
      // views were found.
      return new FragmentMagicTextDecorationBinding((LinearLayout) rootView, editTextDF,
          recycleViewDF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
