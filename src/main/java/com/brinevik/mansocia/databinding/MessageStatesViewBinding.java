/*
 * Binds the message_states_view layout, whose root LinearLayout is also its only bound view, so
 * emptyView and getRoot() return the same object. bind does no id lookup at all; it checks for
 * null and casts.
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

public final class MessageStatesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  private MessageStatesViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageStatesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageStatesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_states_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageStatesViewBinding bind(@NonNull View rootView) {
    // rootView is annotated non-null but still checked, so a null from a caller fails here with
    // the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyView is the root itself, so any change made through one, such as visibility, applies to
    // the other.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new MessageStatesViewBinding((LinearLayout) rootView, emptyView);
  }
}
