/*
 * Binds the error dialog layout: a LinearLayout root holding a Lottie animation view, a message
 * text view and an ok button. inflate creates the tree and hands it to bind. bind looks up the
 * three children in that order and throws a NullPointerException naming the first id it does not
 * find.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenor.instagram.saver.R;

public final class ErrorDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView lottieLayer;

  public final TextView message;

  public final Button ok;

  private ErrorDialogBinding(LinearLayout rootView, LottieAnimationView lottieLayer,
      TextView message, Button ok) {
    this.rootView = rootView;
    this.lottieLayer = lottieLayer;
    this.message = message;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a parent, if given, only supplies
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup. A missing message, for instance, exits with id equal to
    // R.id.message, and the ok lookup is skipped.
    missingId: {
      id = R.id.lottie_layer;
      LottieAnimationView lottieLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      // The found view must be a Button; a view of another type fails with ClassCastException on
      // this assignment.
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new ErrorDialogBinding((LinearLayout) rootView, lottieLayer, message, ok);
    }
    // Resolves the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
