/*
 * Wraps the empty_grid_footer layout, which has no views referenced by id, so the binding holds
 * only its ConstraintLayout root and bind does no lookups.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevik.mansocia.R;

public final class EmptyGridFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyGridFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGridFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only. When attachToParent is true, parent must be non-null for the
   * explicit addView.
   */
  @NonNull
  public static EmptyGridFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_grid_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGridFooterBinding bind(@NonNull View rootView) {
    // With nothing to look up, this null check is the only validation; a non-null root that is not
    // a ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyGridFooterBinding((ConstraintLayout) rootView);
  }
}
