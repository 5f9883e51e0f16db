/*
 * Holds typed references to the agreeButton, exitAPP and xyT views of the permission_lcoal_dialog
 * layout, which has a LinearLayout root. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by id once and keeps it in a final field. bind can also be called
 * directly on a tree inflated elsewhere. Callers then read the public fields instead of searching
 * the tree again.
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

public final class PermissionLcoalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final TextView exitAPP;

  @NonNull
  public final TextView xyT;

  private PermissionLcoalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agreeButton, @NonNull TextView exitAPP, @NonNull TextView xyT) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.exitAPP = exitAPP;
    this.xyT = xyT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the whole inflated tree with the three
    // fields among its descendants.
    return rootView;
  }

  @NonNull
  public static PermissionLcoalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLcoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attach stays false so inflate returns
    // the layout root rather than the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.permission_lcoal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLcoalDialogBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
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

      id = R.id.xyT;
      TextView xyT = ViewBindings.findChildViewById(rootView, id);
      if (xyT == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PermissionLcoalDialogBinding((LinearLayout) rootView, agreeButton, exitAPP, xyT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
