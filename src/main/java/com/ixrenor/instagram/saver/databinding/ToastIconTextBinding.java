/*
 * Binds the toast_icon_text layout, a RelativeLayout root holding an icon image and a message
 * text, to typed fields. bind finds both children by ID and stores the root twice, as rootView and
 * as parentView, and inflate builds the tree and can add it to a parent.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class ToastIconTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout parentView;

  private ToastIconTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.toast_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastIconTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // icon is sought before message, so when both are missing the error names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root layout itself is the parent_view view.
      RelativeLayout parentView = (RelativeLayout) rootView;

      // The root cast above runs only after both children are found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ToastIconTextBinding(parentView, icon, message, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
