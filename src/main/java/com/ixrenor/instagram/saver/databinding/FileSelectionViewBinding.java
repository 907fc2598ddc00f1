/*
 * Binds the file selection layout. bind takes a RelativeLayout root, exposes it both through
 * getRoot and as fileChooser, and looks up four children by id: cancel, folders, r and
 * recycler_view. The first lookup that finds nothing ends the labelled block, and the id left in
 * id becomes part of a NullPointerException message. inflate only creates the tree and leaves all
 * lookups to bind.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FileSelectionViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView cancel;

  /**
   * Same object as rootView; it is filled by casting the root, not by an id lookup.
   */
  public final RelativeLayout fileChooser;

  public final Spinner folders;

  public final RelativeLayout r;

  public final RecyclerView recyclerView;

  private FileSelectionViewBinding(RelativeLayout rootView, ImageView cancel,
      RelativeLayout fileChooser, Spinner folders, RelativeLayout r, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fileChooser = fileChooser;
    this.folders = folders;
    this.r = r;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.file_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSelectionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead. This step has
      // no null check and cannot reach the error path.
      RelativeLayout fileChooser = (RelativeLayout) rootView;

      id = R.id.folders;
      Spinner folders = ViewBindings.findChildViewById(rootView, id);
      if (folders == null) {
        break missingId;
      }

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be a RecyclerView, or the assignment fails with
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FileSelectionViewBinding((RelativeLayout) rootView, cancel, fileChooser, folders, r,
          recyclerView);
    }
    // For example, if folders is missing, id still equals R.id.folders here, and r and
    // recycler_view were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
