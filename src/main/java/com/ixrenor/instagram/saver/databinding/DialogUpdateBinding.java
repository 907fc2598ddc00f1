/*
 * Binds the update dialog layout to typed fields. inflate builds the view tree, and bind pulls out
 * six required children by id, failing with a NullPointerException that names the first id it
 * cannot find. The ConstraintLayout root is both getRoot's value and layoutDialogShow.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class DialogUpdateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewIcon;

  public final ConstraintLayout layoutDialog;

  public final ConstraintLayout layoutDialogShow;

  public final TextView textViewDescription;

  /**
   * Typed as ImageView, so the view carrying this id must be an ImageView; a view of another type
   * fails with ClassCastException when the lookup result is assigned.
   */
  public final ImageView textViewLater;

  public final TextView textViewTitle;

  public final TextView textViewUpdate;

  private DialogUpdateBinding(ConstraintLayout rootView, ImageView imageViewIcon,
      ConstraintLayout layoutDialog, ConstraintLayout layoutDialogShow, TextView textViewDescription,
      ImageView textViewLater, TextView textViewTitle, TextView textViewUpdate) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.layoutDialog = layoutDialog;
    this.layoutDialogShow = layoutDialogShow;
    this.textViewDescription = textViewDescription;
    this.textViewLater = textViewLater;
    this.textViewTitle = textViewTitle;
    this.textViewUpdate = textViewUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view; when attachToParent is true a non-null
    // parent is still required, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is imageViewIcon, layoutDialog, textViewDescription, textViewLater,
    // textViewTitle, textViewUpdate, and only the first missing one is reported. For example, with
    // no textViewTitle the error names that id even if textViewUpdate is also absent.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // The root itself fills this role. findChildViewById only searches beneath the root, so the
      // root is cast rather than looked up and cannot trigger the error path.
      ConstraintLayout layoutDialogShow = (ConstraintLayout) rootView;

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewLater;
      ImageView textViewLater = ViewBindings.findChildViewById(rootView, id);
      if (textViewLater == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUpdate;
      TextView textViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdate == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, imageViewIcon, layoutDialog,
          layoutDialogShow, textViewDescription, textViewLater, textViewTitle, textViewUpdate);
    }
    // id still holds the value assigned just before the failed lookup, and that is the id the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
