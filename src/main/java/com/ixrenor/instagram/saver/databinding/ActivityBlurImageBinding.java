/*
 * Holds typed references to the views of the activity_blur_image layout, including the seek bar,
 * the color list, the zoomable image and the save controls. inflate builds the view tree and
 * passes its root to bind. bind finds all twenty required children by id in a fixed order and
 * creates the binding only when every one exists. The first absent id stops the search and is
 * reported by resource name in a NullPointerException; the root itself must be a LinearLayout.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.impulsive.zoomimageview.ZoomImageView;
import com.ixrenor.instagram.saver.R;

public final class ActivityBlurImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ColorRecyclerView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final LinearLayout blurLayout;

  @NonNull
  public final SeekBar blurSeekbar;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView colorPiker;

  @NonNull
  public final LinearLayout colorSelectLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final FrameLayout framelayoutImg;

  @NonNull
  public final LinearLayout imageViewLayout;

  @NonNull
  public final ZoomImageView imageview;

  @NonNull
  public final ImageView imgBackgroudnColor;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final LinearLayout layoutBlurBtn;

  @NonNull
  public final LinearLayout layoutColorpickerBtn;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final CardView saveImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBlurImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ColorRecyclerView, @NonNull ImageView blurImage,
      @NonNull LinearLayout blurLayout, @NonNull SeekBar blurSeekbar, @NonNull LinearLayout btnBack,
      @NonNull ImageView colorPiker, @NonNull LinearLayout colorSelectLayout,
      @NonNull LinearLayout firstLayout, @NonNull FrameLayout framelayoutImg,
      @NonNull LinearLayout imageViewLayout, @NonNull ZoomImageView imageview,
      @NonNull ImageView imgBackgroudnColor, @NonNull ImageView imgBlur,
      @NonNull LinearLayout layoutBlurBtn, @NonNull LinearLayout layoutColorpickerBtn,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout mainLayout, @NonNull TextView save,
      @NonNull CardView saveImage, @NonNull Toolbar toolbar) {
    // Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
    this.rootView = rootView;
    this.ColorRecyclerView = ColorRecyclerView;
    this.blurImage = blurImage;
    this.blurLayout = blurLayout;
    this.blurSeekbar = blurSeekbar;
    this.btnBack = btnBack;
    this.colorPiker = colorPiker;
    this.colorSelectLayout = colorSelectLayout;
    this.firstLayout = firstLayout;
    this.framelayoutImg = framelayoutImg;
    this.imageViewLayout = imageViewLayout;
    this.imageview = imageview;
    this.imgBackgroudnColor = imgBackgroudnColor;
    this.imgBlur = imgBlur;
    this.layoutBlurBtn = layoutBlurBtn;
    this.layoutColorpickerBtn = layoutColorpickerBtn;
    this.llAdsBanner = llAdsBanner;
    this.mainLayout = mainLayout;
    this.save = save;
    this.saveImage = saveImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlurImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ size attributes are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlurImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The view is attached afterwards
    // through addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_blur_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlurImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. id always
    // holds the id most recently looked up, which is the missing one when the block is left.
    missingId: {
      id = R.id.ColorRecyclerView;
      // Lookups run in the same order as the constructor's parameters; reordering them changes
      // only which missing id is reported first when several are absent.
      RecyclerView ColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.blur_layout;
      LinearLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.blur_seekbar;
      SeekBar blurSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (blurSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.color_piker;
      ImageView colorPiker = ViewBindings.findChildViewById(rootView, id);
      if (colorPiker == null) {
        break missingId;
      }

      id = R.id.color_select_layout;
      LinearLayout colorSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectLayout == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.framelayout_img;
      FrameLayout framelayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutImg == null) {
        break missingId;
      }

      id = R.id.image_view_layout;
      LinearLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      // The assignment casts to ZoomImageView, so a plain ImageView left under this id throws
      // ClassCastException instead of reaching the null check.
      ZoomImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.img_backgroudn_color;
      ImageView imgBackgroudnColor = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroudnColor == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.layout_blur_btn;
      LinearLayout layoutBlurBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurBtn == null) {
        break missingId;
      }

      id = R.id.layout_colorpicker_btn;
      LinearLayout layoutColorpickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorpickerBtn == null) {
        break missingId;
      }

      id = R.id.llAdsBanner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_image;
      CardView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last check; reaching the constructor call below means all twenty views were found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // when every child was found.
      return new ActivityBlurImageBinding((LinearLayout) rootView, ColorRecyclerView, blurImage,
          blurLayout, blurSeekbar, btnBack, colorPiker, colorSelectLayout, firstLayout,
          framelayoutImg, imageViewLayout, imageview, imgBackgroudnColor, imgBlur, layoutBlurBtn,
          layoutColorpickerBtn, llAdsBanner, mainLayout, save, saveImage, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
