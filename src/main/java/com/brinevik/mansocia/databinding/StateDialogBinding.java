/*
 * Binds the state_dialog layout: a ConstraintLayout root with text views cancel, ok and title and
 * a WheelView, roleWheel. Either inflate overload passes the new tree to bind, which finds all
 * four children by id and builds the binding only if none is missing. The references are final, so
 * each binding stays tied to one inflated tree.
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

public final class StateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  /**
   * Ids are resolved under the root passed to bind, so R.id.roleWheel finds the wheel inside
   * state_dialog even though role_dialog uses the same id.
   */
  @NonNull
  public final WheelView roleWheel;

  @NonNull
  public final TextView title;

  private StateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull WheelView roleWheel, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.roleWheel = roleWheel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the layout root is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.state_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateDialogBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Here cancel is checked before ok, then roleWheel and title. A layout lacking both ok and
      // title reports ok, the first one reached.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.roleWheel;
      WheelView roleWheel = ViewBindings.findChildViewById(rootView, id);
      if (roleWheel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new StateDialogBinding((ConstraintLayout) rootView, cancel, ok, roleWheel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
