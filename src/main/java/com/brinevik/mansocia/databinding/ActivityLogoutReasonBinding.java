/*
 * Wraps the view tree of the activity_logout_reason layout and exposes its reason text field,
 * radio group, next button and header as typed fields. inflate builds the views and delegates to
 * bind. bind looks up each required child in a fixed order, binds the header through
 * ActivityHeaderLayoutBinding and either returns a complete instance or throws naming the first
 * missing id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class ActivityLogoutReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final ActivityHeaderLayoutBinding headerLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RadioGroup reason;

  private ActivityLogoutReasonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editReason, @NonNull ActivityHeaderLayoutBinding headerLayout,
      @NonNull AppCompatButton nextButton, @NonNull RadioGroup reason) {
    this.rootView = rootView;
    this.editReason = editReason;
    this.headerLayout = headerLayout;
    this.nextButton = nextButton;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root can take layout params from it. Attaching is
    // done separately below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_logout_reason, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and each one records its id first. If both editReason and
    // reason were absent, the exception would name editReason, because it is checked first.
    missingId: {
      id = R.id.editReason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header view is wrapped only after it has been found, so the nested bind never sees
      // null. Any failure inside it comes from that binding's own checks.
      ActivityHeaderLayoutBinding binding_headerLayout = ActivityHeaderLayoutBinding.bind(headerLayout);

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reason;
      RadioGroup reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // All four children are known to be non-null here. Only the cast of the root to LinearLayout
      // can still fail.
      return new ActivityLogoutReasonBinding((LinearLayout) rootView, editReason,
          binding_headerLayout, nextButton, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
