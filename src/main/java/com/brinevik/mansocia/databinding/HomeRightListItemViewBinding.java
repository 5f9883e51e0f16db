/*
 * Gives typed access to the views of the home_right_list_item_view layout, whose top view is a
 * LinearLayout. Both inflate overloads end in bind. bind finds each of the seven required children
 * by id and only then calls the private constructor. So an instance exists only when every child
 * was found, and its final fields never change afterwards.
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

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class HomeRightListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final ShapedImageView headerIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView km;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView online;

  @NonNull
  public final ImageView vip;

  private HomeRightListItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chat,
      @NonNull ShapedImageView headerIcon, @NonNull TextView info, @NonNull TextView km,
      @NonNull TextView name, @NonNull ImageView online, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.chat = chat;
    this.headerIcon = headerIcon;
    this.info = info;
    this.km = km;
    this.name = name;
    this.online = online;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRightListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRightListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. Attaching stays false here and is done below, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.home_right_list_item_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRightListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so after a null result breaks out of the block, id
    // still names the view that was missing. Lookups stop at the first miss: if chat is found but
    // headerIcon is not, the message names headerIcon even when later views are missing too.
    missingId: {
      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ShapedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.km;
      TextView km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new HomeRightListItemViewBinding((LinearLayout) rootView, chat, headerIcon, info, km,
          name, online, vip);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
