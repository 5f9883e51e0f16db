/*
 * Keeps typed references to the views of activity_auto_login, whose root is a ConstraintLayout.
 * inflate inflates the layout unattached and then calls bind. bind looks up seven required
 * children by id, in the order of the fields, and throws a NullPointerException naming the first
 * id it cannot find. The binding holds no listeners or state beyond these references, so wiring
 * the button to the check box is left to its user.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

/**
 * Binds activity_auto_login: the number shown for one-click login, the login button, the terms
 * check box with its row and links, and the switch to phone login.
 */
public final class ActivityAutoLoginBinding implements ViewBinding {
  /**
   * A ConstraintLayout, unlike the LinearLayout roots of the about and account bindings, so
   * getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cl;

  /**
   * Typed as AppCompatButton, so the layout must declare that widget or a subclass for the
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final CheckBox loginCheckButton;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Private: instances come only from bind, with every argument already found.
   */
  private ActivityAutoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cl,
      @NonNull AppCompatButton loginButton,
      @NonNull CheckBox loginCheckButton,
      @NonNull TextView loginPrivacy,
      @NonNull TextView loginProtocol,
      @NonNull TextView phoneLogin,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.cl = cl;
    this.loginButton = loginButton;
    this.loginCheckButton = loginCheckButton;
    this.loginPrivacy = loginPrivacy;
    this.loginProtocol = loginProtocol;
    this.phoneLogin = phoneLogin;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root; the optional attach follows and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several views are
      // missing: with cl and phoneNumber both absent, the message names cl.
      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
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

      id = R.id.phoneLogin;
      TextView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new ActivityAutoLoginBinding((ConstraintLayout) rootView,
          cl, loginButton, loginCheckButton, loginPrivacy, loginProtocol, phoneLogin, phoneNumber);
    }
    // Only reached by a break, with id still holding the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
