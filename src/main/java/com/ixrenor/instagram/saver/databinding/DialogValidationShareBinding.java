/*
 * Wraps the share-validation dialog layout, whose root is a LinearLayout, and exposes four
 * required text views. inflate builds the tree and passes it to bind. bind checks txt_cancel,
 * txt_continue, txt_one and txt_two in that order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class DialogValidationShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field aliases the root in this binding.
   */
  private final LinearLayout rootView;

  public final TextView txtCancel;

  public final TextView txtContinue;

  public final TextView txtOne;

  public final TextView txtTwo;

  private DialogValidationShareBinding(LinearLayout rootView, TextView txtCancel,
      TextView txtContinue, TextView txtOne, TextView txtTwo) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtContinue = txtContinue;
    this.txtOne = txtOne;
    this.txtTwo = txtTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidationShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own top view; attaching is
    // done by the next step only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_validation_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidationShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // No field is bound to the root in this layout, so every step is a lookup with its own null
    // check. Example: if only txt_two is missing, three lookups succeed and the fourth break
    // reports txt_two.
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_one;
      TextView txtOne = ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txt_two;
      TextView txtTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // lookups have passed.
      return new DialogValidationShareBinding((LinearLayout) rootView, txtCancel, txtContinue,
          txtOne, txtTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
