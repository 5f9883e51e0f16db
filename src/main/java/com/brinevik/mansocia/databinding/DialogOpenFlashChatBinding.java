/*
 * Gives typed access to the two required children of the dialog_open_flash_chat layout, an
 * ImageView and an AppCompatButton, under a RelativeLayout root. inflate builds the tree and hands
 * it to bind. bind searches for closeButton and then openFlashChat, and it constructs the binding
 * only if both are present.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class DialogOpenFlashChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatButton openFlashChat;

  private DialogOpenFlashChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull AppCompatButton openFlashChat) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.openFlashChat = openFlashChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenFlashChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenFlashChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching happens separately
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_flash_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenFlashChatBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id naming that view and falls to
    // the exception below. The RelativeLayout cast in the constructor call throws
    // ClassCastException if the root is of another type.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.openFlashChat;
      AppCompatButton openFlashChat = ViewBindings.findChildViewById(rootView, id);
      if (openFlashChat == null) {
        break missingId;
      }

      return new DialogOpenFlashChatBinding((RelativeLayout) rootView, closeButton, openFlashChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
