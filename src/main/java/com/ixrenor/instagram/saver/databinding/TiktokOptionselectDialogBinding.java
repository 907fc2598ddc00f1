/*
 * Maps a dialog layout onto typed fields: a LinearLayout root, a heading text and seven CardView
 * fields, one for cancel and six numbered 0 to 5. inflate builds the tree from the layout resource
 * and passes it to bind, which resolves all eight children in a fixed order before the constructor
 * runs. If any lookup comes back null, bind stops at that child and throws a NullPointerException
 * with its resource name, so callers either get every field set or no binding at all.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class TiktokOptionselectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView digBtnCancel;

  @NonNull
  public final CardView digBtnMet0;

  @NonNull
  public final CardView digBtnMet1;

  @NonNull
  public final CardView digBtnMet2;

  @NonNull
  public final CardView digBtnMet3;

  @NonNull
  public final CardView digBtnMet4;

  @NonNull
  public final CardView digBtnMet5;

  @NonNull
  public final TextView digTxtHeading;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private TiktokOptionselectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CardView digBtnCancel, @NonNull CardView digBtnMet0, @NonNull CardView digBtnMet1,
      @NonNull CardView digBtnMet2, @NonNull CardView digBtnMet3, @NonNull CardView digBtnMet4,
      @NonNull CardView digBtnMet5, @NonNull TextView digTxtHeading) {
    this.rootView = rootView;
    this.digBtnCancel = digBtnCancel;
    this.digBtnMet0 = digBtnMet0;
    this.digBtnMet1 = digBtnMet1;
    this.digBtnMet2 = digBtnMet2;
    this.digBtnMet3 = digBtnMet3;
    this.digBtnMet4 = digBtnMet4;
    this.digBtnMet5 = digBtnMet5;
    this.digTxtHeading = digTxtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiktokOptionselectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiktokOptionselectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. addView below does that only
    // when attachToParent is true, in which case a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tiktok_optionselect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiktokOptionselectDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order is cancel, then met0 through met5, then the heading, and that order decides
      // which ID the error reports when several are missing.
      id = R.id.dig_btn_cancel;
      CardView digBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (digBtnCancel == null) {
        break missingId;
      }

      id = R.id.dig_btn_met0;
      CardView digBtnMet0 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet0 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met1;
      CardView digBtnMet1 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet1 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met2;
      CardView digBtnMet2 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet2 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met3;
      CardView digBtnMet3 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet3 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met4;
      CardView digBtnMet4 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet4 == null) {
        break missingId;
      }

      id = R.id.dig_btn_met5;
      CardView digBtnMet5 = ViewBindings.findChildViewById(rootView, id);
      if (digBtnMet5 == null) {
        break missingId;
      }

      id = R.id.dig_txt_heading;
      TextView digTxtHeading = ViewBindings.findChildViewById(rootView, id);
      if (digTxtHeading == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new TiktokOptionselectDialogBinding((LinearLayout) rootView, digBtnCancel, digBtnMet0,
          digBtnMet1, digBtnMet2, digBtnMet3, digBtnMet4, digBtnMet5, digTxtHeading);
    }
    // A layout lacking dig_btn_met3 passes the first four checks and breaks out at the fifth with
    // id set to dig_btn_met3. getResourceName then turns that ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
