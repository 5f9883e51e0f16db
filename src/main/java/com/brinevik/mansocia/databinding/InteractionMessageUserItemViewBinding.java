/*
 * Gives typed access to the interaction_message_user_item_view layout, a ConstraintLayout root
 * with a ShapedImageView, five TextViews and an ImageView. Both inflate overloads pass the
 * inflated root to bind. bind finds all seven children by id before calling the private
 * constructor, so no instance can hold a null field.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class InteractionMessageUserItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ShapedImageView headerIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView km;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final ImageView vip;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded.
   */
  private InteractionMessageUserItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chat, @NonNull ShapedImageView headerIcon, @NonNull TextView info,
      @NonNull TextView km, @NonNull TextView name, @NonNull TextView timeInfo,
      @NonNull ImageView vip) {
    this.rootView = rootView;
    this.chat = chat;
    this.headerIcon = headerIcon;
    this.info = info;
    this.km = km;
    this.name = name;
    this.timeInfo = timeInfo;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionMessageUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionMessageUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, while attaching is deferred so bind gets the
    // layout root itself.
    View root = inflater.inflate(R.layout.interaction_message_user_item_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionMessageUserItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still holding that view's id. If chat, headerIcon
    // and info are found but km is not, the message names km and no later view is searched.
    missingId: {
      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.timeInfo;
      TextView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new InteractionMessageUserItemViewBinding((ConstraintLayout) rootView, chat, headerIcon,
          info, km, name, timeInfo, vip);
    }
    // getResourceName gives a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
