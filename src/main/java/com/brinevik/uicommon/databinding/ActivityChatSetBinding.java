/*
 * Inflates or wraps the chat settings layout and holds typed references to its ten named child
 * views, so callers reach them without repeated lookups. Both inflate overloads produce a root
 * view and hand it to bind, which looks up every child by id in a fixed order. bind calls the
 * private constructor only when all ten lookups succeed. The first id that cannot be found stops
 * the lookup and is reported by resource name in a NullPointerException, so a returned binding
 * never holds a null field. All fields are final and set once, and the class keeps no other state.
 */
package com.brinevik.uicommon.databinding;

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

import com.suke.widget.SwitchButton;
import com.brinevik.uicommon.R;

public final class ActivityChatSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot so the binding satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SwitchButton blackSwitchButton;

  @NonNull
  public final ShapedImageView header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout messageButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchButton pinnedSwitchButton;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final TextView userNameRemark;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling here.
   */
  private ActivityChatSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull SwitchButton blackSwitchButton, @NonNull ShapedImageView header,
      @NonNull TextView headerTitle, @NonNull LinearLayout messageButton, @NonNull TextView name,
      @NonNull SwitchButton pinnedSwitchButton, @NonNull TextView remark,
      @NonNull LinearLayout reportButton, @NonNull TextView userNameRemark) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.blackSwitchButton = blackSwitchButton;
    this.header = header;
    this.headerTitle = headerTitle;
    this.messageButton = messageButton;
    this.name = name;
    this.pinnedSwitchButton = pinnedSwitchButton;
    this.remark = remark;
    this.reportButton = reportButton;
    this.userNameRemark = userNameRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout parameters declared on the layout's root element are not
   * resolved against any container; use the three-argument overload when the future parent is
   * known.
   */
  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred: with true, LayoutInflater would return the parent instead of
    // the layout root, and bind needs the layout root. The parent still supplies layout
    // parameters. Passing attachToParent as true with a null parent makes the addView call below
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order, so when several views are absent the message names the earliest
    // one; with both header and remark missing, header is the one reported.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.blackSwitchButton;
      SwitchButton blackSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (blackSwitchButton == null) {
        break missingId;
      }

      id = R.id.header;
      ShapedImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.messageButton;
      LinearLayout messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pinnedSwitchButton;
      SwitchButton pinnedSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (pinnedSwitchButton == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.reportButton;
      LinearLayout reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.userNameRemark;
      TextView userNameRemark = ViewBindings.findChildViewById(rootView, id);
      if (userNameRemark == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityChatSetBinding((LinearLayout) rootView, backImage, blackSwitchButton,
          header, headerTitle, messageButton, name, pinnedSwitchButton, remark, reportButton,
          userNameRemark);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns
    // that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
