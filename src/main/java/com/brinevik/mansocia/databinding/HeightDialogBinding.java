/*
 * Gives typed access to the views of R.layout.height_dialog: the cancel and ok text views, the
 * roleWheel WheelView and the title. Both inflate overloads build the tree and pass its root to
 * bind, which looks up every child by ID and only then runs the private constructor, so an
 * instance exists only when all four were found. bind can also wrap a tree that was inflated
 * elsewhere.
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

public final class HeightDialogBinding implements ViewBinding {
  /**
   * Kept as the concrete ConstraintLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final WheelView roleWheel;

  @NonNull
  public final TextView title;

  private HeightDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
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
  public static HeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot be resolved and are dropped, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.height_dialog, parent, false);
    // Attaching is done here rather than by the inflater; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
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

      return new HeightDialogBinding((ConstraintLayout) rootView, cancel, ok, roleWheel, title);
    }
    // Reached only through a break, so id holds the first missing ID in lookup order; if ok and
    // title were both absent, the message would name ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
