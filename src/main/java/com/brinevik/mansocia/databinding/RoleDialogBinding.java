/*
 * Binds the role_dialog layout: a ConstraintLayout root with three text views (ok, qx and title)
 * and a WheelView, roleWheel. Both inflate overloads end in bind, which finds the four children by
 * id in a fixed order and builds the object only when all four are present. The fields are final,
 * so a binding keeps pointing at the same views for its whole lifetime.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.brinevik.mansocia.R;

public final class RoleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView qx;

  @NonNull
  public final WheelView roleWheel;

  @NonNull
  public final TextView title;

  private RoleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ok,
      @NonNull TextView qx, @NonNull WheelView roleWheel, @NonNull TextView title) {
    this.rootView = rootView;
    this.ok = ok;
    this.qx = qx;
    this.roleWheel = roleWheel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so the call returns the layout root. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.role_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleDialogBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups run in the order ok, qx, roleWheel, title. If both qx and title were absent, the
      // exception would name qx, because id still holds R.id.qx when the block is left.
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.roleWheel;
      // findChildViewById is generic, so its result type comes from this variable. A view with
      // this id that is not a WheelView throws ClassCastException on assignment rather than
      // yielding null.
      WheelView roleWheel = ViewBindings.findChildViewById(rootView, id);
      if (roleWheel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RoleDialogBinding((ConstraintLayout) rootView, ok, qx, roleWheel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
