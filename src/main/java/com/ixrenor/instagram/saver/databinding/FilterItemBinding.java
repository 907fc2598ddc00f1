/*
 * Binds one filter item layout: the LinearLayout root, also exposed as selectedCard, plus two
 * ImageView children, filter_selector and thumbnail. inflate builds the view and passes it to
 * bind. bind looks up the two children in that order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FilterItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView filterSelector;

  /**
   * Same object as rootView, taken from the root by a cast.
   */
  public final LinearLayout selectedCard;

  public final ImageView thumbnail;

  private FilterItemBinding(LinearLayout rootView, ImageView filterSelector,
      LinearLayout selectedCard, ImageView thumbnail) {
    this.rootView = rootView;
    this.filterSelector = filterSelector;
    this.selectedCard = selectedCard;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the item's own top view; a parent given here only supplies
    // layout params unless attachToParent requests addView.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with filter_selector present and thumbnail absent, the block breaks with id equal
    // to R.id.thumbnail.
    missingId: {
      id = R.id.filter_selector;
      ImageView filterSelector = ViewBindings.findChildViewById(rootView, id);
      if (filterSelector == null) {
        break missingId;
      }

      // The root holds this role, and findChildViewById does not search the root itself, so a cast
      // is used; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout selectedCard = (LinearLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new FilterItemBinding((LinearLayout) rootView, filterSelector, selectedCard, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
