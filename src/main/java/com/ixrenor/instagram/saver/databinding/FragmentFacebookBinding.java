/*
 * Binds the fragment_facebook layout, a LinearLayout root holding a CircleImageView with id fbdp,
 * to typed fields; inflate builds the tree and passes it to bind, which is the only route to the
 * private constructor.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView fbdp;

  private FragmentFacebookBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView fbdp) {
    this.rootView = rootView;
    this.fbdp = fbdp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself; the manual addView below then
    // attaches it only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookBinding bind(@NonNull View rootView) {
    // The labeled block lets a failed lookup jump straight to the error path with id still naming
    // the missing view, here R.id.fbdp.
    int id;
    missingId: {
      id = R.id.fbdp;
      CircleImageView fbdp = ViewBindings.findChildViewById(rootView, id);
      if (fbdp == null) {
        break missingId;
      }

      return new FragmentFacebookBinding((LinearLayout) rootView, fbdp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
