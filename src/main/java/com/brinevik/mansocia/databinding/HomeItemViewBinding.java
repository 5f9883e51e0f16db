/*
 * Wraps R.layout.home_item_view, a FrameLayout holding two ViewStubs, homeLeft and homeRight.
 * inflate delegates to bind, which requires both stubs to be present and otherwise fails with the
 * first absent ID. Inflating either stub is left to the caller.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class HomeItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These are the stub views themselves; a ViewStub removes itself from the hierarchy when
   * inflated, so after that this field still points to the detached stub rather than to the
   * inflated content.
   */
  @NonNull
  public final ViewStub homeLeft;

  @NonNull
  public final ViewStub homeRight;

  private HomeItemViewBinding(@NonNull FrameLayout rootView, @NonNull ViewStub homeLeft,
      @NonNull ViewStub homeRight) {
    this.rootView = rootView;
    this.homeLeft = homeLeft;
    this.homeRight = homeRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.home_left;
      ViewStub homeLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeLeft == null) {
        break missingId;
      }

      id = R.id.home_right;
      // Checked after homeLeft, so a layout lacking both stubs reports the home_left ID.
      ViewStub homeRight = ViewBindings.findChildViewById(rootView, id);
      if (homeRight == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is given a view that is not of
      // the layout's root type.
      return new HomeItemViewBinding((FrameLayout) rootView, homeLeft, homeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
