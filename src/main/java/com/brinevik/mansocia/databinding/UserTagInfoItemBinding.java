/*
 * Binds the user_tag_info_item layout: a LinearLayout root with an ImageView, icon, and a
 * TextView, title. inflate builds the tree and passes it to bind, which finds icon and title by
 * id. bind exposes the root a second time as tagInfoL. The binding is built only when both
 * looked-up children exist.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class UserTagInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * tagInfoL is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout tagInfoL;

  @NonNull
  public final TextView title;

  private UserTagInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout tagInfoL, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tagInfoL = tagInfoL;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTagInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTagInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false, so the layout root is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_tag_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTagInfoItemBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // tagInfoL is taken from the root itself rather than looked up, so it can never be missing
      // and id is not changed here. If icon is found but title is not, the exception names title.
      LinearLayout tagInfoL = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast twice, here and as tagInfoL above. Both casts refer to the same
      // LinearLayout, so a root of another type fails at the first cast.
      return new UserTagInfoItemBinding((LinearLayout) rootView, icon, tagInfoL, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
