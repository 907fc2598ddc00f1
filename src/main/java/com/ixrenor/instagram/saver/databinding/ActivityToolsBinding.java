/*
 * Gives typed access to the activity_tools layout. The root is a RelativeLayout holding a Toolbar,
 * eight RelativeLayout rows, fifteen ImageViews and three ad-related containers (a FrameLayout, a
 * MyBannerLayout and a RoundedFrameLayout). Both inflate overloads end in bind. bind looks up all
 * 27 children in a fixed order and either builds the binding through the private constructor or
 * throws for the first child it cannot find. Every field is public, final and set once, so callers
 * read views straight from the binding instead of calling findViewById.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.bannnerADs.MyBannerLayout;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ActivityToolsBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, which returns it with its
   * RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The lookup in bind assigns into this MyBannerLayout type, so the XML must declare that class,
   * or a subclass of it, for this view ID.
   */
  @NonNull
  public final MyBannerLayout adView;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgPanorama;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final ImageView ivBioPro;

  @NonNull
  public final ImageView ivCap;

  @NonNull
  public final ImageView ivFontPro;

  @NonNull
  public final ImageView ivGRidPro;

  @NonNull
  public final ImageView ivHas;

  @NonNull
  public final ImageView ivHasPro;

  @NonNull
  public final ImageView ivPanoramaPro;

  @NonNull
  public final ImageView ivShadowPro;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ImageView ivbio;

  @NonNull
  public final ImageView ivdp;

  @NonNull
  public final ImageView ivdpPro;

  @NonNull
  public final RelativeLayout llBio;

  @NonNull
  public final RelativeLayout llCaption;

  @NonNull
  public final RelativeLayout llDp;

  @NonNull
  public final RelativeLayout llGrid;

  @NonNull
  public final RelativeLayout llHashtag;

  @NonNull
  public final RelativeLayout llPanorama;

  @NonNull
  public final RelativeLayout llShadow;

  @NonNull
  public final RelativeLayout llStyle;

  /**
   * As with adView, the view in the XML must be a RoundedFrameLayout or a subclass of it, because
   * bind assigns the lookup result into this type.
   */
  @NonNull
  public final RoundedFrameLayout roundAdView;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar; a framework Toolbar in the XML
   * would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor. Fifteen ImageView parameters and eight RelativeLayout
   * parameters sit side by side, so the argument order in bind must match this list exactly.
   * Swapping two arguments of the same type still compiles but binds those fields to the wrong
   * views.
   */
  private ActivityToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull MyBannerLayout adView,
      @NonNull ImageView imgGrid, @NonNull ImageView imgPanorama, @NonNull ImageView imgShadow,
      @NonNull ImageView ivBioPro, @NonNull ImageView ivCap, @NonNull ImageView ivFontPro,
      @NonNull ImageView ivGRidPro, @NonNull ImageView ivHas, @NonNull ImageView ivHasPro,
      @NonNull ImageView ivPanoramaPro, @NonNull ImageView ivShadowPro, @NonNull ImageView ivStyle,
      @NonNull ImageView ivbio, @NonNull ImageView ivdp, @NonNull ImageView ivdpPro,
      @NonNull RelativeLayout llBio, @NonNull RelativeLayout llCaption, @NonNull RelativeLayout llDp,
      @NonNull RelativeLayout llGrid, @NonNull RelativeLayout llHashtag,
      @NonNull RelativeLayout llPanorama, @NonNull RelativeLayout llShadow,
      @NonNull RelativeLayout llStyle, @NonNull RoundedFrameLayout roundAdView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.imgGrid = imgGrid;
    this.imgPanorama = imgPanorama;
    this.imgShadow = imgShadow;
    this.ivBioPro = ivBioPro;
    this.ivCap = ivCap;
    this.ivFontPro = ivFontPro;
    this.ivGRidPro = ivGRidPro;
    this.ivHas = ivHas;
    this.ivHasPro = ivHasPro;
    this.ivPanoramaPro = ivPanoramaPro;
    this.ivShadowPro = ivShadowPro;
    this.ivStyle = ivStyle;
    this.ivbio = ivbio;
    this.ivdp = ivdp;
    this.ivdpPro = ivdpPro;
    this.llBio = llBio;
    this.llCaption = llCaption;
    this.llDp = llDp;
    this.llGrid = llGrid;
    this.llHashtag = llHashtag;
    this.llPanorama = llPanorama;
    this.llShadow = llShadow;
    this.llStyle = llStyle;
    this.roundAdView = roundAdView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root element's layout_
    // attributes; the view gets params only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's LayoutParams. Attaching happens
    // separately, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss, so later views are never checked. If
    // llGrid and toolbar were both absent, the message would name llGrid, because it is searched
    // first.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById is generic, so assigning its result to a typed local casts it. A view of
      // the wrong class under this ID therefore throws ClassCastException instead of reaching the
      // missing-ID message.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      MyBannerLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imgGrid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.imgPanorama;
      ImageView imgPanorama = ViewBindings.findChildViewById(rootView, id);
      if (imgPanorama == null) {
        break missingId;
      }

      id = R.id.imgShadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.ivBioPro;
      ImageView ivBioPro = ViewBindings.findChildViewById(rootView, id);
      if (ivBioPro == null) {
        break missingId;
      }

      id = R.id.ivCap;
      ImageView ivCap = ViewBindings.findChildViewById(rootView, id);
      if (ivCap == null) {
        break missingId;
      }

      id = R.id.ivFontPro;
      ImageView ivFontPro = ViewBindings.findChildViewById(rootView, id);
      if (ivFontPro == null) {
        break missingId;
      }

      id = R.id.ivGRidPro;
      ImageView ivGRidPro = ViewBindings.findChildViewById(rootView, id);
      if (ivGRidPro == null) {
        break missingId;
      }

      id = R.id.ivHas;
      ImageView ivHas = ViewBindings.findChildViewById(rootView, id);
      if (ivHas == null) {
        break missingId;
      }

      id = R.id.ivHasPro;
      ImageView ivHasPro = ViewBindings.findChildViewById(rootView, id);
      if (ivHasPro == null) {
        break missingId;
      }

      id = R.id.ivPanoramaPro;
      ImageView ivPanoramaPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPanoramaPro == null) {
        break missingId;
      }

      id = R.id.ivShadowPro;
      ImageView ivShadowPro = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowPro == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ivbio;
      ImageView ivbio = ViewBindings.findChildViewById(rootView, id);
      if (ivbio == null) {
        break missingId;
      }

      id = R.id.ivdp;
      ImageView ivdp = ViewBindings.findChildViewById(rootView, id);
      if (ivdp == null) {
        break missingId;
      }

      id = R.id.ivdpPro;
      ImageView ivdpPro = ViewBindings.findChildViewById(rootView, id);
      if (ivdpPro == null) {
        break missingId;
      }

      id = R.id.llBio;
      RelativeLayout llBio = ViewBindings.findChildViewById(rootView, id);
      if (llBio == null) {
        break missingId;
      }

      id = R.id.llCaption;
      RelativeLayout llCaption = ViewBindings.findChildViewById(rootView, id);
      if (llCaption == null) {
        break missingId;
      }

      id = R.id.llDp;
      RelativeLayout llDp = ViewBindings.findChildViewById(rootView, id);
      if (llDp == null) {
        break missingId;
      }

      id = R.id.llGrid;
      RelativeLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.llHashtag;
      RelativeLayout llHashtag = ViewBindings.findChildViewById(rootView, id);
      if (llHashtag == null) {
        break missingId;
      }

      id = R.id.llPanorama;
      RelativeLayout llPanorama = ViewBindings.findChildViewById(rootView, id);
      if (llPanorama == null) {
        break missingId;
      }

      id = R.id.llShadow;
      RelativeLayout llShadow = ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.llStyle;
      RelativeLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.roundAdView;
      RoundedFrameLayout roundAdView = ViewBindings.findChildViewById(rootView, id);
      if (roundAdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast requires the layout root to
      // be a RelativeLayout.
      return new ActivityToolsBinding((RelativeLayout) rootView, adContainer, adView, imgGrid,
          imgPanorama, imgShadow, ivBioPro, ivCap, ivFontPro, ivGRidPro, ivHas, ivHasPro,
          ivPanoramaPro, ivShadowPro, ivStyle, ivbio, ivdp, ivdpPro, llBio, llCaption, llDp, llGrid,
          llHashtag, llPanorama, llShadow, llStyle, roundAdView, toolbar);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.ixrenor.instagram.saver:id/toolbar", so the message names the view as written in the
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that catches only
    // ClassCastException or resource exceptions will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
