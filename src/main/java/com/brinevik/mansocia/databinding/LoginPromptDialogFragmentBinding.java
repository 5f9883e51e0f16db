/*
 * Binds the login_prompt_dialog_fragment layout, whose LinearLayout root holds one AppCompatButton
 * and seven TextViews, into final public fields. Both inflate overloads end in bind, which
 * resolves the eight children one after another in a fixed order and builds the holder only after
 * all of them succeed. The same id variable is reused at each step, which lets the shared error
 * path after the labeled block name whichever view was missing.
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

public final class LoginPromptDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final TextView exitAPP;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final TextView l5;

  @NonNull
  public final TextView xyT;

  private LoginPromptDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agreeButton, @NonNull TextView exitAPP, @NonNull TextView l1,
      @NonNull TextView l2, @NonNull TextView l3, @NonNull TextView l4, @NonNull TextView l5,
      @NonNull TextView xyT) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.exitAPP = exitAPP;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.xyT = xyT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPromptDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPromptDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root take LayoutParams suited to that
    // parent type without the inflater adding it.
    View root = inflater.inflate(R.layout.login_prompt_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPromptDialogFragmentBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checks run in the order agreeButton, exitAPP, l1 to l5, xyT; if several views are absent,
      // the earliest one in this order is reported.
      id = R.id.agreeButton;
      AppCompatButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.exitAPP;
      TextView exitAPP = ViewBindings.findChildViewById(rootView, id);
      if (exitAPP == null) {
        break missingId;
      }

      id = R.id.l1;
      TextView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.xyT;
      TextView xyT = ViewBindings.findChildViewById(rootView, id);
      if (xyT == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; apart from the button all
      // children are TextViews, so swapping two of them would still compile.
      return new LoginPromptDialogFragmentBinding((LinearLayout) rootView, agreeButton, exitAPP, l1,
          l2, l3, l4, l5, xyT);
    }
    // For example, if l1 to l4 resolve and l5 does not, id still holds R.id.l5 and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
