/*
 * Binds the fragment_search layout, a RelativeLayout root with nine required children, to typed
 * public fields. inflate creates the tree, optionally attaches it to a parent, and then calls
 * bind. bind resolves the children in the same order the constructor takes them and throws on the
 * first absent one. A returned binding therefore holds all nine views as final non-null
 * references, and getRoot gives the root to the host.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The root and relativeLayoutSearch share the RelativeLayout type but are separate views. bind
   * fills this field by casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Typed to the AndroidX ConstraintLayout; the layout must use that class, or a subclass, under
   * constraintToolbar.
   */
  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final LinearLayout linearLayoutPlaceHold;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final RelativeLayout relativeLayoutSearch;

  @NonNull
  public final TextView textViewReadMe;

  @NonNull
  public final TextView textViewResult;

  /**
   * Nine child parameters, three of them LinearLayout-free pairs of the same type: two
   * LinearLayouts and two TextViews. Those pairs could be swapped by mistake without a compile
   * error, so their order must match bind's call.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ConstraintLayout constraintToolbar,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewSearch,
      @NonNull LinearLayout linearLayoutPlaceHold, @NonNull RecyclerView recyclerViewUser,
      @NonNull RelativeLayout relativeLayoutSearch, @NonNull TextView textViewReadMe,
      @NonNull TextView textViewResult) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.constraintToolbar = constraintToolbar;
    this.editTextSearch = editTextSearch;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutPlaceHold = linearLayoutPlaceHold;
    this.recyclerViewUser = recyclerViewUser;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.textViewReadMe = textViewReadMe;
    this.textViewResult = textViewResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to size it from; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below is the only attach; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in place for the
      // message below.
      id = R.id.banner_container;
      // findChildViewById searches among the children of rootView and their subtrees. A wrongly
      // typed view under a matching id throws ClassCastException at this assignment rather than
      // being reported as missing.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlaceHold;
      LinearLayout linearLayoutPlaceHold = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlaceHold == null) {
        break missingId;
      }

      id = R.id.recyclerViewUser;
      RecyclerView recyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUser == null) {
        break missingId;
      }

      // relativeLayoutSearch must be a descendant of the root. A lookup through the root's
      // children does not match the root view itself, even though both are RelativeLayouts.
      id = R.id.relativeLayoutSearch;
      RelativeLayout relativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSearch == null) {
        break missingId;
      }

      id = R.id.textViewReadMe;
      TextView textViewReadMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadMe == null) {
        break missingId;
      }

      id = R.id.textViewResult;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. If rootView is not a
      // RelativeLayout, the cast throws ClassCastException.
      return new FragmentSearchBinding((RelativeLayout) rootView, bannerContainer,
          constraintToolbar, editTextSearch, imageViewSearch, linearLayoutPlaceHold,
          recyclerViewUser, relativeLayoutSearch, textViewReadMe, textViewResult);
    }
    // Example: if editTextSearch and textViewReadMe are both missing, the block breaks at the
    // third lookup. The exception names only ":id/editTextSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
