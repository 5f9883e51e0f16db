/*
 * Binds the dialog_tag_item layout's single ImageView child and its LinearLayout root to final
 * fields: inflate builds the tree and bind checks that the child is present.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class DialogTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tag;

  private DialogTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it by hand, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagItemBinding bind(@NonNull View rootView) {
    // With one required child, no labelled block is needed: a failed lookup throws at once with
    // the ID's resource name.
    int id = R.id.tag;
    ImageView tag = ViewBindings.findChildViewById(rootView, id);
    if (tag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, so a layout whose root is not a LinearLayout fails with
    // ClassCastException after the child has been found.
    return new DialogTagItemBinding((LinearLayout) rootView, tag);
  }
}
