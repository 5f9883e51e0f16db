/*
 * Wraps the empty_dynamic_view layout, whose root is a NestedScrollView that is also the only
 * exposed view, so bind needs no id lookup.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brinevik.mansocia.R;

public final class EmptyDynamicViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView dt;

  private EmptyDynamicViewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView dt) {
    this.rootView = rootView;
    this.dt = dt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDynamicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params. Setting attachToParent to true requires a non-null
   * parent, since the root is then added by hand.
   */
  @NonNull
  public static EmptyDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_dynamic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDynamicViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dt is the root itself, so dt and getRoot() refer to the same NestedScrollView; any other
    // root type fails this cast with ClassCastException.
    NestedScrollView dt = (NestedScrollView) rootView;

    return new EmptyDynamicViewBinding((NestedScrollView) rootView, dt);
  }
}
