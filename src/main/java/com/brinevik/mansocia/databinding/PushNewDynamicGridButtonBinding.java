/*
 * Wraps only the LinearLayout root of the push_new_dynamic_grid_button layout and exposes no child
 * views, so binding does no id lookups and just checks and casts the root.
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

public final class PushNewDynamicGridButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PushNewDynamicGridButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNewDynamicGridButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNewDynamicGridButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, then attached by hand below so the returned
    // view is the layout root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.push_new_dynamic_grid_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNewDynamicGridButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here; a root that is
    // not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PushNewDynamicGridButtonBinding((LinearLayout) rootView);
  }
}
