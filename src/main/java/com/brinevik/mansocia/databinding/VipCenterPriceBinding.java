/*
 * Wraps the vip_center_price layout: it holds the LinearLayout root and nine children as final
 * fields. The children are three SwitchButtons, three RelativeLayouts, two TextViews and a nested
 * LinearLayout. The inflate overloads create the view tree and hand its root to bind. Bind looks
 * up every child by id, in the order the fields are declared, and constructs the binding only when
 * all nine are found. The binding does no work beyond storing these references, so callers read
 * and configure the views through the public fields.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.brinevik.mansocia.R;

public final class VipCenterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout c1;

  @NonNull
  public final SwitchButton chatSwitchButton;

  @NonNull
  public final SwitchButton dwSwitchButton;

  @NonNull
  public final RelativeLayout dwSwitchButtonL;

  @NonNull
  public final TextView getFlashChat;

  @NonNull
  public final TextView vipPd;

  @NonNull
  public final LinearLayout vipPrice;

  @NonNull
  public final SwitchButton yinsiSwitchButton;

  @NonNull
  public final RelativeLayout yinsiSwitchButtonL;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private VipCenterPriceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout c1,
      @NonNull SwitchButton chatSwitchButton, @NonNull SwitchButton dwSwitchButton,
      @NonNull RelativeLayout dwSwitchButtonL, @NonNull TextView getFlashChat,
      @NonNull TextView vipPd, @NonNull LinearLayout vipPrice,
      @NonNull SwitchButton yinsiSwitchButton, @NonNull RelativeLayout yinsiSwitchButtonL) {
    this.rootView = rootView;
    this.c1 = c1;
    this.chatSwitchButton = chatSwitchButton;
    this.dwSwitchButton = dwSwitchButton;
    this.dwSwitchButtonL = dwSwitchButtonL;
    this.getFlashChat = getFlashChat;
    this.vipPd = vipPd;
    this.vipPrice = vipPrice;
    this.yinsiSwitchButton = yinsiSwitchButton;
    this.yinsiSwitchButtonL = yinsiSwitchButtonL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root, not the parent. The
    // optional addView afterwards gives the same final attachment while bind still gets the right
    // view.
    View root = inflater.inflate(R.layout.vip_center_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for and breaks out of this block on a null
    // result. Code after the block therefore always knows which view was missing, without a
    // separate flag.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so c1
      // may sit at any depth below the root.
      id = R.id.c1;
      RelativeLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.chatSwitchButton;
      SwitchButton chatSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitchButton == null) {
        break missingId;
      }

      id = R.id.dwSwitchButton;
      SwitchButton dwSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (dwSwitchButton == null) {
        break missingId;
      }

      id = R.id.dwSwitchButtonL;
      RelativeLayout dwSwitchButtonL = ViewBindings.findChildViewById(rootView, id);
      if (dwSwitchButtonL == null) {
        break missingId;
      }

      id = R.id.getFlashChat;
      TextView getFlashChat = ViewBindings.findChildViewById(rootView, id);
      if (getFlashChat == null) {
        break missingId;
      }

      id = R.id.vipPd;
      TextView vipPd = ViewBindings.findChildViewById(rootView, id);
      if (vipPd == null) {
        break missingId;
      }

      id = R.id.vipPrice;
      // vipPrice has the same type as the root, but it is found by its own id, so it is a separate
      // view and not the root itself.
      LinearLayout vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.yinsiSwitchButton;
      SwitchButton yinsiSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (yinsiSwitchButton == null) {
        break missingId;
      }

      id = R.id.yinsiSwitchButtonL;
      RelativeLayout yinsiSwitchButtonL = ViewBindings.findChildViewById(rootView, id);
      if (yinsiSwitchButtonL == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view of any other type throws
      // ClassCastException instead of the missing-view error.
      return new VipCenterPriceBinding((LinearLayout) rootView, c1, chatSwitchButton,
          dwSwitchButton, dwSwitchButtonL, getFlashChat, vipPd, vipPrice, yinsiSwitchButton,
          yinsiSwitchButtonL);
    }
    // This is reached only through a break, with id set to the first missing view. For example, a
    // tree lacking getFlashChat yields a message ending in its resource name, even if later views
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
