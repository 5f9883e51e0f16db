/*
 * Gives typed access to the interaction_message_dym_item_view layout, whose top view is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind resolves
 * nine children by id in a fixed order and calls the private constructor only when all nine are
 * present. The result holds final, non-null references that callers read directly.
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

public final class InteractionMessageDymItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView for this layout; the chat id can hold a different view class in other
   * layouts, so each binding's field type follows its own layout.
   */
  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapedImageView headerIcon;

  @NonNull
  public final TextView info;

  /**
   * A LinearLayout nested under the root, distinct from the rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final ImageView vip;

  /**
   * Private so that bind, after checking every lookup, is the only place an instance is made.
   */
  private InteractionMessageDymItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chat, @NonNull TextView content, @NonNull ShapedImageView headerIcon,
      @NonNull TextView info, @NonNull LinearLayout lll, @NonNull TextView name,
      @NonNull TextView reply, @NonNull TextView timeInfo, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.chat = chat;
    this.content = content;
    this.headerIcon = headerIcon;
    this.info = info;
    this.lll = lll;
    this.name = name;
    this.reply = reply;
    this.timeInfo = timeInfo;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionMessageDymItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionMessageDymItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root's layout params come out right. Keeping attachToRoot false
    // makes the inflater return the new root instead of the parent.
    View root = inflater.inflate(R.layout.interaction_message_dym_item_view, parent, false);
    // With the flag true a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionMessageDymItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is overwritten with the view about to be looked up, so a break leaves
    // the missing view's id. For example, with chat, content and headerIcon found but info absent,
    // the message names info and lll onward are not searched.
    missingId: {
      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.lll;
      LinearLayout lll = ViewBindings.findChildViewById(rootView, id);
      if (lll == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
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

      // Casting throws ClassCastException if the top view is not a LinearLayout.
      return new InteractionMessageDymItemViewBinding((LinearLayout) rootView, chat, content,
          headerIcon, info, lll, name, reply, timeInfo, vip);
    }
    // Turns the stored id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
