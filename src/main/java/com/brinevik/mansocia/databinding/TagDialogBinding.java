/*
 * Binds the tag_dialog layout: a ConstraintLayout root with a TagFlowLayout, flowLayout, and text
 * views ok, qx and title. Both inflate overloads end in bind, which resolves the four children by
 * id and builds the binding only when all are present. Callers then use the final public fields,
 * which always refer to views of the tree this binding was made from.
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

public final class TagDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the flowlayout library's TagFlowLayout. The view with R.id.flowLayout must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView qx;

  @NonNull
  public final TextView title;

  private TagDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TagFlowLayout flowLayout,
      @NonNull TextView ok, @NonNull TextView qx, @NonNull TextView title) {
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
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, then attached below if asked, so bind always
    // receives the layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagDialogBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Checked in the order flowLayout, ok, qx, title. If flowLayout and title were both absent,
      // flowLayout is the name that appears in the exception.
      id = R.id.flowLayout;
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

      // Requires a ConstraintLayout root; any other root type makes this cast throw.
      return new TagDialogBinding((ConstraintLayout) rootView, flowLayout, ok, qx, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
