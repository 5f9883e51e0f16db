/*
 * Wraps R.layout.home_recy_error_view: a LinearLayout root with one required ImageView, homeEmpry.
 * bind finds that view by ID and passes the root a second time as homeError, so homeError and
 * getRoot refer to one object. inflate builds the tree and delegates to bind.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class HomeRecyErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same field name and R.id.home_empry ID as the empty-view binding, but here it is a
   * view inside the error layout.
   */
  @NonNull
  public final ImageView homeEmpry;

  @NonNull
  public final LinearLayout homeError;

  private HomeRecyErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeEmpry,
      @NonNull LinearLayout homeError) {
    this.rootView = rootView;
    this.homeEmpry = homeEmpry;
    this.homeError = homeError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recy_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyErrorViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.home_empry;
      ImageView homeEmpry = ViewBindings.findChildViewById(rootView, id);
      if (homeEmpry == null) {
        break missingId;
      }

      // No lookup for homeError; the cast is the only check and throws ClassCastException if
      // rootView is not a LinearLayout.
      LinearLayout homeError = (LinearLayout) rootView;

      return new HomeRecyErrorViewBinding((LinearLayout) rootView, homeEmpry, homeError);
    }
    // Only the single home_empry lookup can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
