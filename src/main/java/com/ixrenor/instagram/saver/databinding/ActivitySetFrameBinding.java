/*
 * Inflates the activity_set_frame layout, or wraps a tree that is already inflated, and holds
 * typed references to its root LinearLayout and to seventeen child views found by id. Both inflate
 * overloads end in bind. bind looks up every id in a fixed order and builds an instance only after
 * all of them resolve, so a constructed binding never has a null view field. Every field is final
 * and is set once by the private constructor, which only bind calls.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixrenor.instagram.saver.R;

public final class ActivitySetFrameBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewBanner;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView filterImageRecycler;

  @NonNull
  public final ImageView importedImage;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ProgressBar progressSeFrameActivity;

  @NonNull
  public final RelativeLayout rlRecycle;

  @NonNull
  public final AppCompatSeekBar rotateSeekBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final BottomNavigationView selections;

  @NonNull
  public final ImageView setCircleFrame;

  @NonNull
  public final Toolbar setFrameToolbar;

  @NonNull
  public final RecyclerView setFramesRecyclerView;

  @NonNull
  public final RelativeLayout settingFrameLayout;

  @NonNull
  public final TabLayout tabLayoutSetFrame;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the arguments need no
   * further checks and are stored as given.
   */
  private ActivitySetFrameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewBanner, @NonNull ImageView addImage,
      @NonNull TextView categoryName, @NonNull RecyclerView filterImageRecycler,
      @NonNull ImageView importedImage, @NonNull AppBarLayout mainAppbar,
      @NonNull ImageView preview, @NonNull ProgressBar progressSeFrameActivity,
      @NonNull RelativeLayout rlRecycle, @NonNull AppCompatSeekBar rotateSeekBar,
      @NonNull TextView save, @NonNull BottomNavigationView selections,
      @NonNull ImageView setCircleFrame, @NonNull Toolbar setFrameToolbar,
      @NonNull RecyclerView setFramesRecyclerView, @NonNull RelativeLayout settingFrameLayout,
      @NonNull TabLayout tabLayoutSetFrame) {
    this.rootView = rootView;
    this.adViewBanner = adViewBanner;
    this.addImage = addImage;
    this.categoryName = categoryName;
    this.filterImageRecycler = filterImageRecycler;
    this.importedImage = importedImage;
    this.mainAppbar = mainAppbar;
    this.preview = preview;
    this.progressSeFrameActivity = progressSeFrameActivity;
    this.rlRecycle = rlRecycle;
    this.rotateSeekBar = rotateSeekBar;
    this.save = save;
    this.selections = selections;
    this.setCircleFrame = setCircleFrame;
    this.setFrameToolbar = setFrameToolbar;
    this.setFramesRecyclerView = setFramesRecyclerView;
    this.settingFrameLayout = settingFrameLayout;
    this.tabLayoutSetFrame = tabLayoutSetFrame;
  }

  /**
   * Satisfies ViewBinding by returning the view passed to bind, typed as LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has nothing to build
   * layout params from, so the root's own layout attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static ActivitySetFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params that fit it. It always
   * passes false for attaching, because with true the inflater returns the parent instead of the
   * inflated root, and bind would then receive the wrong view.
   */
  @NonNull
  public static ActivitySetFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_frame, parent, false);
    // Adding the view by hand keeps root as the value handed to bind. parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere that holds these ids. On success it wraps rootView
   * itself; on failure it throws instead of returning null.
   */
  @NonNull
  public static ActivitySetFrameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this labelled
    // block, id still holds the id that failed and later ids are never tried.
    missingId: {
      id = R.id.adViewBanner;
      FrameLayout adViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.filterImageRecycler;
      RecyclerView filterImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterImageRecycler == null) {
        break missingId;
      }

      id = R.id.importedImage;
      ImageView importedImage = ViewBindings.findChildViewById(rootView, id);
      if (importedImage == null) {
        break missingId;
      }

      id = R.id.mainAppbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progressSeFrameActivity;
      ProgressBar progressSeFrameActivity = ViewBindings.findChildViewById(rootView, id);
      if (progressSeFrameActivity == null) {
        break missingId;
      }

      id = R.id.rl_recycle;
      RelativeLayout rlRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycle == null) {
        break missingId;
      }

      id = R.id.rotateSeekBar;
      AppCompatSeekBar rotateSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rotateSeekBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selections;
      BottomNavigationView selections = ViewBindings.findChildViewById(rootView, id);
      if (selections == null) {
        break missingId;
      }

      id = R.id.setCircleFrame;
      ImageView setCircleFrame = ViewBindings.findChildViewById(rootView, id);
      if (setCircleFrame == null) {
        break missingId;
      }

      id = R.id.setFrameToolbar;
      Toolbar setFrameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (setFrameToolbar == null) {
        break missingId;
      }

      id = R.id.setFramesRecyclerView;
      RecyclerView setFramesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (setFramesRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingFrameLayout;
      RelativeLayout settingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutSetFrame;
      TabLayout tabLayoutSetFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSetFrame == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivitySetFrameBinding((LinearLayout) rootView, adViewBanner, addImage,
          categoryName, filterImageRecycler, importedImage, mainAppbar, preview,
          progressSeFrameActivity, rlRecycle, rotateSeekBar, save, selections, setCircleFrame,
          setFrameToolbar, setFramesRecyclerView, settingFrameLayout, tabLayoutSetFrame);
    }
    // getResourceName returns the package-qualified form, so if addImage were the first missing
    // view the message would end in package:id/addImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
