/*
 * Binds a font item layout whose root is a CardView, exposed both through getRoot and as card. The
 * layout also holds an ImageView under copy and a TextView under text. inflate builds the tree,
 * and bind looks up those two children, throwing a NullPointerException that names the first
 * missing id.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;

public final class FontItemBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView card;

  public final ImageView copy;

  public final TextView text;

  private FontItemBinding(CardView rootView, CardView card, ImageView copy, TextView text) {
    this.rootView = rootView;
    this.card = card;
    this.copy = copy;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the card itself; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is ever assigned. That compiles only because no break comes
      // before the first id assignment, so a new check added above this line would need its own id
      // assignment first.
      CardView card = (CardView) rootView;

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FontItemBinding((CardView) rootView, card, copy, text);
    }
    // For example, a layout without text breaks with id equal to R.id.text, after copy was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
