/*
 * Gives typed access to the five views of the pay_flash_chat_bottom_dialog_fragment layout under
 * its LinearLayout root: an AppCompatButton plus two LinearLayouts, each with an ImageView sharing
 * its aipay or wechat prefix. inflate builds the layout and passes its root to bind. bind finds
 * each view by id in a fixed order and constructs the binding only when all five exist; otherwise
 * it throws, naming the first absent id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class PayFlashChatBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aipayButton;

  @NonNull
  public final ImageView aipayRadio;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final LinearLayout wechatButton;

  @NonNull
  public final ImageView wechatRadio;

  private PayFlashChatBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aipayButton, @NonNull ImageView aipayRadio,
      @NonNull AppCompatButton payButton, @NonNull LinearLayout wechatButton,
      @NonNull ImageView wechatRadio) {
    this.rootView = rootView;
    this.aipayButton = aipayButton;
    this.aipayRadio = aipayRadio;
    this.payButton = payButton;
    this.wechatButton = wechatButton;
    this.wechatRadio = wechatRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFlashChatBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFlashChatBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs; with
    // true it would return the parent. The parent is still given so the root's layout params fit
    // it.
    View root = inflater.inflate(R.layout.pay_flash_chat_bottom_dialog_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFlashChatBottomDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.aipayButton;
      LinearLayout aipayButton = ViewBindings.findChildViewById(rootView, id);
      if (aipayButton == null) {
        break missingId;
      }

      id = R.id.aipayRadio;
      ImageView aipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (aipayRadio == null) {
        break missingId;
      }

      id = R.id.payButton;
      // If the view under this id is some class other than AppCompatButton, assigning the generic
      // result throws ClassCastException here rather than yielding null.
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.wechatButton;
      LinearLayout wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      id = R.id.wechatRadio;
      ImageView wechatRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatRadio == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PayFlashChatBottomDialogFragmentBinding((LinearLayout) rootView, aipayButton,
          aipayRadio, payButton, wechatButton, wechatRadio);
    }
    // Reached only through a break, so id holds the first id not found; getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
