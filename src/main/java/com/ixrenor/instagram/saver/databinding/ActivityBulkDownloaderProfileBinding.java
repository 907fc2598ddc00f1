/*
 * Binds the views of the activity_bulk_downloader__profile layout to typed public fields, so
 * callers need no findViewById calls of their own. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up the sixteen required child ids in a fixed order, then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The fields are final and set once, so a binding always refers to the views of
 * the one tree it was built from; a new tree needs a new bind call.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrenor.instagram.saver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBulkDownloaderProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as CoordinatorLayout because bind casts the given view to
   * that class; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is filled by bind from the id spelled as its snake-case form. It
   * is never null, since bind throws rather than pass a missing view to the constructor.
   */
  @NonNull
  public final EditText dfsadasdas;

  @NonNull
  public final FloatingActionButton floatingloadmore;

  @NonNull
  public final TextView profileFollowersNumberTextview;

  @NonNull
  public final TextView profileFollowingNumberTextview;

  @NonNull
  public final ImageView profileLongApprovedImageview;

  @NonNull
  public final TextView profileLongBioTextview;

  @NonNull
  public final CircleImageView profileLongCircle;

  @NonNull
  public final TextView profileLongIdTextview;

  @NonNull
  public final LinearLayout profileLongMainLay;

  @NonNull
  public final LinearLayout profileLongNumberContainer;

  @NonNull
  public final ProgressBar profileLongProgress;

  @NonNull
  public final LinearLayout profileLongTopLay;

  @NonNull
  public final TextView profilePostNumberTextview;

  @NonNull
  public final RecyclerView recyclerviewProfileLong;

  @NonNull
  public final ImageView rowSearchPrivateImageviewPrivate;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * constructor only stores them.
   */
  private ActivityBulkDownloaderProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText dfsadasdas, @NonNull FloatingActionButton floatingloadmore,
      @NonNull TextView profileFollowersNumberTextview,
      @NonNull TextView profileFollowingNumberTextview,
      @NonNull ImageView profileLongApprovedImageview, @NonNull TextView profileLongBioTextview,
      @NonNull CircleImageView profileLongCircle, @NonNull TextView profileLongIdTextview,
      @NonNull LinearLayout profileLongMainLay, @NonNull LinearLayout profileLongNumberContainer,
      @NonNull ProgressBar profileLongProgress, @NonNull LinearLayout profileLongTopLay,
      @NonNull TextView profilePostNumberTextview, @NonNull RecyclerView recyclerviewProfileLong,
      @NonNull ImageView rowSearchPrivateImageviewPrivate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dfsadasdas = dfsadasdas;
    this.floatingloadmore = floatingloadmore;
    this.profileFollowersNumberTextview = profileFollowersNumberTextview;
    this.profileFollowingNumberTextview = profileFollowingNumberTextview;
    this.profileLongApprovedImageview = profileLongApprovedImageview;
    this.profileLongBioTextview = profileLongBioTextview;
    this.profileLongCircle = profileLongCircle;
    this.profileLongIdTextview = profileLongIdTextview;
    this.profileLongMainLay = profileLongMainLay;
    this.profileLongNumberContainer = profileLongNumberContainer;
    this.profileLongProgress = profileLongProgress;
    this.profileLongTopLay = profileLongTopLay;
    this.profilePostNumberTextview = profilePostNumberTextview;
    this.recyclerviewProfileLong = recyclerviewProfileLong;
    this.rowSearchPrivateImageviewPrivate = rowSearchPrivateImageviewPrivate;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received, typed as CoordinatorLayout, which is the top of the
   * tree all the public fields belong to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must attach it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityBulkDownloaderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityBulkDownloaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always with
    // attachToRoot false, so the returned view is the layout's own root rather than parent, which
    // is what bind must cast.
    View root = inflater.inflate(R.layout.activity_bulk_downloader__profile, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attaching during it, while keeping root
      // as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing child. rootView must be the CoordinatorLayout root of this
   * layout, or the cast at the end throws ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityBulkDownloaderProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so a break leaves it holding the id that failed; with
      // both dfsadasdas and toolbar missing, for example, the error names dfsadasdas because it is
      // checked first.
      id = R.id.dfsadasdas;
      EditText dfsadasdas = ViewBindings.findChildViewById(rootView, id);
      if (dfsadasdas == null) {
        break missingId;
      }

      id = R.id.floatingloadmore;
      FloatingActionButton floatingloadmore = ViewBindings.findChildViewById(rootView, id);
      if (floatingloadmore == null) {
        break missingId;
      }

      id = R.id.profile_followers_number_textview;
      TextView profileFollowersNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowersNumberTextview == null) {
        break missingId;
      }

      id = R.id.profile_following_number_textview;
      TextView profileFollowingNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowingNumberTextview == null) {
        break missingId;
      }

      id = R.id.profile_long_approved_imageview;
      ImageView profileLongApprovedImageview = ViewBindings.findChildViewById(rootView, id);
      if (profileLongApprovedImageview == null) {
        break missingId;
      }

      id = R.id.profile_long_bio_textview;
      TextView profileLongBioTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileLongBioTextview == null) {
        break missingId;
      }

      id = R.id.profile_long_circle;
      // The lookup is generic, so a view of another type under this id fails at this assignment
      // with ClassCastException, not with the missing-view error.
      CircleImageView profileLongCircle = ViewBindings.findChildViewById(rootView, id);
      if (profileLongCircle == null) {
        break missingId;
      }

      id = R.id.profile_long_id_textview;
      TextView profileLongIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileLongIdTextview == null) {
        break missingId;
      }

      id = R.id.profile_long_main_lay;
      LinearLayout profileLongMainLay = ViewBindings.findChildViewById(rootView, id);
      if (profileLongMainLay == null) {
        break missingId;
      }

      id = R.id.profile_long_number_container;
      LinearLayout profileLongNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileLongNumberContainer == null) {
        break missingId;
      }

      id = R.id.profile_long_progress;
      ProgressBar profileLongProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileLongProgress == null) {
        break missingId;
      }

      id = R.id.profile_long_top_lay;
      LinearLayout profileLongTopLay = ViewBindings.findChildViewById(rootView, id);
      if (profileLongTopLay == null) {
        break missingId;
      }

      id = R.id.profile_post_number_textview;
      TextView profilePostNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (profilePostNumberTextview == null) {
        break missingId;
      }

      id = R.id.recyclerview_profile_long;
      RecyclerView recyclerviewProfileLong = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProfileLong == null) {
        break missingId;
      }

      id = R.id.row_search_private_imageview_private;
      ImageView rowSearchPrivateImageviewPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchPrivateImageviewPrivate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityBulkDownloaderProfileBinding((CoordinatorLayout) rootView, dfsadasdas,
          floatingloadmore, profileFollowersNumberTextview, profileFollowingNumberTextview,
          profileLongApprovedImageview, profileLongBioTextview, profileLongCircle,
          profileLongIdTextview, profileLongMainLay, profileLongNumberContainer,
          profileLongProgress, profileLongTopLay, profilePostNumberTextview,
          recyclerviewProfileLong, rowSearchPrivateImageviewPrivate, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/entry form,
    // so the message shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
