/*
 * Wraps the ad_attribution_layout layout, whose root is a LinearLayout; no child views are bound,
 * so the binding only exposes that root through getRoot. inflate inflates the layout and passes
 * the root to bind, which just checks it and casts it.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrenor.instagram.saver.R;

public final class AdAttributionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdAttributionLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAttributionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAttributionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only provides LayoutParams, and attaching is done by
    // addView when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_attribution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAttributionLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs. A null root
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AdAttributionLayoutBinding((LinearLayout) rootView);
  }
}
