/*
 * Binds the mude_dialog layout, a ConstraintLayout root holding a TagFlowLayout and three
 * TextViews, into final public fields. The inflate overloads create the tree and call bind, which
 * looks up flowLayout, ok, qx and title in that order and builds the holder only once all four
 * exist; otherwise it reports the first id that is absent.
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

import com.brinevik.mansocia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class MudeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView qx;

  @NonNull
  public final TextView title;

  private MudeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView ok, @NonNull TextView qx,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ok = ok;
    this.qx = qx;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MudeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the root has no LayoutParams from a parent, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MudeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mude_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MudeDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.flowLayout;
      // The generic lookup result is cast to TagFlowLayout on assignment, so the layout must
      // declare that class or a subclass at this id or a ClassCastException follows.
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, unlike the other bindings here, which expect a
      // LinearLayout or RelativeLayout root, so this binding only fits a layout whose root is a
      // ConstraintLayout.
      return new MudeDialogBinding((ConstraintLayout) rootView, flowLayout, ok, qx, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
