/*
 * Binds the activity_phone_login layout, where the user enters a phone number and code, accepts a
 * checkbox and presses a login button. It exposes these views and the surrounding layouts as typed
 * fields. inflate builds the tree and hands its root to bind. bind resolves all thirteen children
 * in a fixed order, stopping at the first absent one with an exception that names its resource.
 * The instance is built only when every view is present, so no field is ever null.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final CheckBox loginCheckButton;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final ImageView logo;

  /**
   * main is the same object as rootView; both return the ConstraintLayout at the top of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText phoneCode;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final ImageView yt;

  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cl,
      @NonNull LinearLayout l1, @NonNull LinearLayout l2, @NonNull AppCompatButton loginButton,
      @NonNull CheckBox loginCheckButton, @NonNull TextView loginPrivacy,
      @NonNull TextView loginProtocol, @NonNull ImageView logo, @NonNull ConstraintLayout main,
      @NonNull EditText phoneCode, @NonNull EditText phoneNumber, @NonNull TextView sendCode,
      @NonNull ImageView yt) {
    this.rootView = rootView;
    this.cl = cl;
    this.l1 = l1;
    this.l2 = l2;
    this.loginButton = loginButton;
    this.loginCheckButton = loginCheckButton;
    this.loginPrivacy = loginPrivacy;
    this.loginProtocol = loginProtocol;
    this.logo = logo;
    this.main = main;
    this.phoneCode = phoneCode;
    this.phoneNumber = phoneNumber;
    this.sendCode = sendCode;
    this.yt = yt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's own ConstraintLayout, because attaching is deferred. With
    // true, inflate would return the parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // A null parent combined with attachToParent true fails here, so the single-argument overload
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes id before searching. After a break, id still names the view that was not
    // found. For instance, if phoneCode is missing, the checks before it have passed, and the
    // message reports phoneCode's resource name.
    missingId: {
      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginCheckButton;
      CheckBox loginCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckButton == null) {
        break missingId;
      }

      id = R.id.loginPrivacy;
      TextView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.loginProtocol;
      TextView loginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocol == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root itself is taken by casting instead of searching, since findChildViewById looks
      // only at descendants of rootView. This step cannot break out of the block, so it does not
      // set id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.phoneCode;
      EditText phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.yt;
      ImageView yt = ViewBindings.findChildViewById(rootView, id);
      if (yt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, such as the three LinearLayouts, the two EditTexts and the TextViews, so a swap
      // would still compile but bind the wrong views.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, cl, l1, l2, loginButton,
          loginCheckButton, loginPrivacy, loginProtocol, logo, main, phoneCode, phoneNumber,
          sendCode, yt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
