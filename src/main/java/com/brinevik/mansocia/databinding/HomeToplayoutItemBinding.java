/*
 * Gives typed access to the home_toplayout_item layout, a ConstraintLayout holding two ImageViews,
 * a RelativeLayout and a TextView. Inflating through either overload, or passing an inflated view
 * to bind, yields a binding only after bind has located all four children by id. The private
 * constructor keeps bind the single way to create one, so every field is set and non-null.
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

public final class HomeToplayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final RelativeLayout selectedView;

  @NonNull
  public final ImageView textImg;

  @NonNull
  public final TextView unSelectedText;

  private HomeToplayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImg, @NonNull RelativeLayout selectedView,
      @NonNull ImageView textImg, @NonNull TextView unSelectedText) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.selectedView = selectedView;
    this.textImg = textImg;
    this.unSelectedText = unSelectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToplayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToplayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. With attachToRoot false the inflater returns the
    // layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.home_toplayout_item, parent, false);
    // A true flag adds the root to parent here; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToplayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves it naming the failed view. If bottomImg
    // and selectedView are found but textImg is not, the exception names textImg and
    // unSelectedText is never searched.
    missingId: {
      id = R.id.bottomImg;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.selectedView;
      RelativeLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.textImg;
      ImageView textImg = ViewBindings.findChildViewById(rootView, id);
      if (textImg == null) {
        break missingId;
      }

      id = R.id.unSelectedText;
      TextView unSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (unSelectedText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new HomeToplayoutItemBinding((ConstraintLayout) rootView, bottomImg, selectedView,
          textImg, unSelectedText);
    }
    // The resource name has the form package:id/entry and is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
