/*
 * Binds the login_prompt_bottom_dialog_fragment layout, a LinearLayout root holding an
 * AppCompatButton and two TextViews, to typed final fields. inflate inflates the layout,
 * optionally adds it to a parent, then delegates to bind, which can also be called alone on a tree
 * inflated elsewhere. Lookups run in the order agreeButton, loginPrivacy, loginProtocol, and the
 * first absent one decides the id that is reported.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class LoginPromptBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final TextView loginProtocol;

  private LoginPromptBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agreeButton, @NonNull TextView loginPrivacy,
      @NonNull TextView loginProtocol) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.loginPrivacy = loginPrivacy;
    this.loginProtocol = loginProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPromptBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root has no
    // LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPromptBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_prompt_bottom_dialog_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; the view is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPromptBottomDialogFragmentBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.agreeButton;
      AppCompatButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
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

      return new LoginPromptBottomDialogFragmentBinding((LinearLayout) rootView, agreeButton,
          loginPrivacy, loginProtocol);
    }
    // Reached only through a break, so id holds the last id tried, for example loginPrivacy when
    // the button was found but that TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
