/*
 * Holds typed references to the views of the activity_account layout, so an activity can use them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up each required child by id and builds the binding only when all eight are present.
 * A missing view ends in a NullPointerException that names the absent id, so a layout edit that
 * drops or renames one of these ids fails at bind time rather than later.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrenor.instagram.saver.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAccount;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RoundedImageView imageViewUser;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RecyclerView recyclerViewAccount;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewUser;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAccount, @NonNull ImageView imageViewBack,
      @NonNull RoundedImageView imageViewUser, @NonNull LinearLayout llAdsBanner,
      @NonNull RecyclerView recyclerViewAccount, @NonNull TextView textViewName,
      @NonNull TextView textViewUser, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.imageViewAccount = imageViewAccount;
    this.imageViewBack = imageViewBack;
    this.imageViewUser = imageViewUser;
    this.llAdsBanner = llAdsBanner;
    this.recyclerViewAccount = recyclerViewAccount;
    this.textViewName = textViewName;
    this.textViewUser = textViewUser;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params, and
    // attachment is done by hand below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first
    // missing view for the message after the block.
    missingId: {
      id = R.id.imageViewAccount;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than coming back null.
      ImageView imageViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccount == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      RoundedImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.recyclerViewAccount;
      RecyclerView recyclerViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAccount == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewUser;
      TextView textViewUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAccountBinding((RelativeLayout) rootView, imageViewAccount, imageViewBack,
          imageViewUser, llAdsBanner, recyclerViewAccount, textViewName, textViewUser, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
