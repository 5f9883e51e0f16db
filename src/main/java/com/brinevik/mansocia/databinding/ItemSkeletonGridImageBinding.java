/*
 * Gives typed access to the item_skeleton_grid_image layout, whose only bound view is its
 * LinearLayout root, exposed as both rootView and clGrid. bind does no child lookups, so any
 * LinearLayout is accepted.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevik.mansocia.R;

public final class ItemSkeletonGridImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout clGrid;

  private ItemSkeletonGridImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clGrid) {
    this.rootView = rootView;
    this.clGrid = clGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; attaching is done below so bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_skeleton_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonGridImageBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null rootView is the only case that throws NullPointerException,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout clGrid = (LinearLayout) rootView;

    return new ItemSkeletonGridImageBinding((LinearLayout) rootView, clGrid);
  }
}
