/*
 * Binds the message_list_item_view layout, a LinearLayout root whose descendants include a
 * SwipeLayout, a ConstraintLayout, a CircleImageView, an ImageView and several TextViews, into ten
 * final public fields. inflate builds the tree, and bind resolves every child by id in a fixed
 * order before building the holder, so the constructor only ever receives non-null views. Because
 * the fields are final, showing different data in the same item means changing the views'
 * contents, not replacing the references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.brinevik.mansocia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessageListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView distance;

  @NonNull
  public final CircleImageView headerIcon;

  @NonNull
  public final TextView lastTime;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView unReadNum;

  @NonNull
  public final ImageView vip;

  private MessageListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView deleteButton,
      @NonNull TextView distance, @NonNull CircleImageView headerIcon,
      @NonNull TextView lastTime, @NonNull TextView messageContent, @NonNull TextView nickName,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView unReadNum, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.content = content;
    this.deleteButton = deleteButton;
    this.distance = distance;
    this.headerIcon = headerIcon;
    this.lastTime = lastTime;
    this.messageContent = messageContent;
    this.nickName = nickName;
    this.swipeLayout = swipeLayout;
    this.unReadNum = unReadNum;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the intended container as parent with attachToParent false gives the root
    // LayoutParams of that container's type while leaving it detached.
    View root = inflater.inflate(R.layout.message_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemViewBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The field deleteButton maps to the resource id delete_button; the lookup uses the id, so
      // renaming the field does not change which view is found.
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      // The lookup's generic result is cast to CircleImageView on assignment, so the layout must
      // declare this class or a subclass at this id; the same applies to SwipeLayout below.
      CircleImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.lastTime;
      TextView lastTime = ViewBindings.findChildViewById(rootView, id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Every lookup here searches the root's descendants, so swipeLayout need not be a direct
      // child of the root.
      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.unReadNum;
      TextView unReadNum = ViewBindings.findChildViewById(rootView, id);
      if (unReadNum == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Eleven arguments in constructor order: the root, then the ten children in the order they
      // were looked up; many share the TextView type, so a swap would compile unnoticed.
      return new MessageListItemViewBinding((LinearLayout) rootView, content, deleteButton,
          distance, headerIcon, lastTime, messageContent, nickName, swipeLayout, unReadNum, vip);
    }
    // For example, if every view but vip is found, id is R.id.vip and the message ends with that
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
