/*
 * Gives typed access to the activity_video_play layout: two ImageViews, an ImageButton, a
 * FrameLayout, and a UniversalVideoView with its UniversalMediaController, all under a
 * RelativeLayout root. inflate inflates the layout and hands the root to bind. bind checks the six
 * child IDs in order and then calls the private constructor, so a returned binding has every field
 * set. The video view and its controller are exposed as separate fields, and nothing here connects
 * them, so any link between the two is made by whoever uses this binding.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgPictureinpicture;

  @NonNull
  public final UniversalMediaController mediaController;

  @NonNull
  public final ImageButton storyVideo;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final UniversalVideoView videoView;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgPictureinpicture, @NonNull UniversalMediaController mediaController,
      @NonNull ImageButton storyVideo, @NonNull FrameLayout videoLayout,
      @NonNull UniversalVideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.imgPictureinpicture = imgPictureinpicture;
    this.mediaController = mediaController;
    this.storyVideo = storyVideo;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the optional parent only supplies LayoutParams. When
    // attachToParent is true, the view is added afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // On a miss, break leaves id at the view just searched, for example R.id.media_controller, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_pictureinpicture;
      ImageView imgPictureinpicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureinpicture == null) {
        break missingId;
      }

      id = R.id.media_controller;
      // The assignment casts the found view to the library's controller type, so a different class
      // in the XML under media_controller throws ClassCastException rather than the missing-ID
      // error.
      UniversalMediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.story_video;
      ImageButton storyVideo = ViewBindings.findChildViewById(rootView, id);
      if (storyVideo == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The same implicit cast applies here: the view under video_view must be a
      // UniversalVideoView or a subclass of it.
      UniversalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class fails
      // here after all lookups have succeeded.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, back, imgPictureinpicture,
          mediaController, storyVideo, videoLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
