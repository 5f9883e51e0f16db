/*
 * Gives typed access to the views of the home_toplayout_item2 layout, rooted in a
 * ConstraintLayout. It follows the same path as its sibling bindings: either inflate overload ends
 * in bind. bind resolves four children by id, uses the root itself for itemView, and only then
 * constructs the instance.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class HomeToplayoutItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hu;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final RelativeLayout imon;

  /**
   * Same object as rootView, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView txon;

  private HomeToplayoutItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView hu,
      @NonNull ImageView im1, @NonNull RelativeLayout imon, @NonNull ConstraintLayout itemView,
      @NonNull TextView txon) {
    this.rootView = rootView;
    this.hu = hu;
    this.im1 = im1;
    this.imon = imon;
    this.itemView = itemView;
    this.txon = txon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToplayoutItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToplayoutItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while attachToRoot
    // stays false so the returned view is the new root.
    View root = inflater.inflate(R.layout.home_toplayout_item2, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToplayoutItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the steps decides which missing view is reported. Each id is recorded before
    // its lookup, and the first null breaks out with that id still stored.
    missingId: {
      id = R.id.hu;
      ImageView hu = ViewBindings.findChildViewById(rootView, id);
      if (hu == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.imon;
      RelativeLayout imon = ViewBindings.findChildViewById(rootView, id);
      if (imon == null) {
        break missingId;
      }

      // findChildViewById only looks below rootView, so the root's own view is taken by cast. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.txon;
      TextView txon = ViewBindings.findChildViewById(rootView, id);
      if (txon == null) {
        break missingId;
      }

      return new HomeToplayoutItem2Binding((ConstraintLayout) rootView, hu, im1, imon, itemView,
          txon);
    }
    // Builds the message from the stored id's resource name, so a missing txon is reported by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
