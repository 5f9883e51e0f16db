/*
 * Gives typed access to the interaction_toplayout_item layout, whose ConstraintLayout root is
 * exposed both as rootView and as bbb. Either inflate overload leads to bind, which looks up only
 * title by id.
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

public final class InteractionToplayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout bbb;

  @NonNull
  public final TextView title;

  private InteractionToplayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bbb, @NonNull TextView title) {
    this.rootView = rootView;
    this.bbb = bbb;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionToplayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionToplayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below so bind receives the new root.
    View root = inflater.inflate(R.layout.interaction_toplayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionToplayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout bbb = (ConstraintLayout) rootView;

    int id;
    // bbb is taken from the root by cast before this block because the child lookup never matches
    // rootView itself. A root of another class throws ClassCastException before any lookup runs.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when title was found.
      return new InteractionToplayoutItemBinding((ConstraintLayout) rootView, bbb, title);
    }
    // Names the missing title view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
