/*
 * Gives typed access to the adapter_decoration layout: a LinearLayout root holding a description
 * TextView and a title TextView. inflate inflates the layout and hands the root to bind. bind
 * takes the root itself as cardViewDF and looks up only the two text views, throwing for the first
 * one that is absent. A returned binding therefore has all fields set.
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

public final class AdapterDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the same object as rootView, because bind assigns it from the root rather
   * than by lookup.
   */
  @NonNull
  public final LinearLayout cardViewDF;

  @NonNull
  public final TextView descriptionTextViewDF;

  @NonNull
  public final TextView titleTextViewDF;

  private AdapterDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewDF, @NonNull TextView descriptionTextViewDF,
      @NonNull TextView titleTextViewDF) {
    this.rootView = rootView;
    this.cardViewDF = cardViewDF;
    this.descriptionTextViewDF = descriptionTextViewDF;
    this.titleTextViewDF = titleTextViewDF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies LayoutParams; attaching happens
    // through addView, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.adapter_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is used directly, so cardViewDF can never trigger the missing-ID error; a root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout cardViewDF = (LinearLayout) rootView;

      // Only the two text views are searched. If both were missing, id would stop at
      // R.id.description_text_view_DF and only that view would be reported.
      id = R.id.description_text_view_DF;
      TextView descriptionTextViewDF = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewDF == null) {
        break missingId;
      }

      id = R.id.title_text_view_DF;
      TextView titleTextViewDF = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewDF == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardViewDF, so getRoot() and
      // cardViewDF return the same view.
      return new AdapterDecorationBinding((LinearLayout) rootView, cardViewDF,
          descriptionTextViewDF, titleTextViewDF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
