/*
 * Holds typed references to the views of profile_row_bulk_downloader_layout. inflate builds the
 * row from the layout resource, and bind collects five required children plus the root, which also
 * fills the rowSearchLay field. Lookups run in a fixed order, and the first missing ID aborts bind
 * with a NullPointerException carrying its resource name. The fields are final and set once by the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrenor.instagram.saver.R;

public final class ProfileRowBulkDownloaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowSearchApprovedImageview;

  @NonNull
  public final TextView rowSearchDetailTextview;

  @NonNull
  public final RoundedImageView rowSearchImageview;

  /**
   * Same object as rootView, since bind sets both from one cast of the root.
   */
  @NonNull
  public final LinearLayout rowSearchLay;

  @NonNull
  public final TextView rowSearchNameTextview;

  @NonNull
  public final ImageView rowSearchPrivateImageview;

  private ProfileRowBulkDownloaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowSearchApprovedImageview, @NonNull TextView rowSearchDetailTextview,
      @NonNull RoundedImageView rowSearchImageview, @NonNull LinearLayout rowSearchLay,
      @NonNull TextView rowSearchNameTextview, @NonNull ImageView rowSearchPrivateImageview) {
    this.rootView = rootView;
    this.rowSearchApprovedImageview = rowSearchApprovedImageview;
    this.rowSearchDetailTextview = rowSearchDetailTextview;
    this.rowSearchImageview = rowSearchImageview;
    this.rowSearchLay = rowSearchLay;
    this.rowSearchNameTextview = rowSearchNameTextview;
    this.rowSearchPrivateImageview = rowSearchPrivateImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRowBulkDownloaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRowBulkDownloaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. parent is passed so the row gets layout params matching
    // that container, and addView below attaches only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_row_bulk_downloader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRowBulkDownloaderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.row_search_approved_imageview;
      ImageView rowSearchApprovedImageview = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchApprovedImageview == null) {
        break missingId;
      }

      id = R.id.row_search_detail_textview;
      TextView rowSearchDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchDetailTextview == null) {
        break missingId;
      }

      id = R.id.row_search_imageview;
      // Assigning the generic result to a RoundedImageView inserts a cast, so a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      RoundedImageView rowSearchImageview = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchImageview == null) {
        break missingId;
      }

      // The root layout itself is the row_search_lay view.
      LinearLayout rowSearchLay = (LinearLayout) rootView;

      // The root cast above happens before the last two lookups, so a root that is not a
      // LinearLayout fails with ClassCastException even when these children are also missing.
      id = R.id.row_search_name_textview;
      TextView rowSearchNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchNameTextview == null) {
        break missingId;
      }

      id = R.id.row_search_private_imageview;
      ImageView rowSearchPrivateImageview = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchPrivateImageview == null) {
        break missingId;
      }

      return new ProfileRowBulkDownloaderLayoutBinding(rowSearchLay,
          rowSearchApprovedImageview, rowSearchDetailTextview, rowSearchImageview, rowSearchLay,
          rowSearchNameTextview, rowSearchPrivateImageview);
    }
    // If only row_search_name_textview is absent, the first three lookups succeed and id is left
    // at that ID, so the message ends with the full resource name ending in
    // id/row_search_name_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
