/*
 * Wraps the views of the activity_banned layout so callers reach them as typed fields instead of
 * id lookups. inflate builds the layout from R.layout.activity_banned and hands its root to bind.
 * bind finds each required child by id, wraps the included header in its own
 * ActivityHeaderLayoutBinding, and stores everything in an instance whose fields never change. If
 * any child is missing, bind throws with that view's resource name and returns no partial binding.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

/**
 * Binds activity_banned: the header, the ban text and the row holding the appeal button.
 */
public final class ActivityBannedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appealButton;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView contents;

  @NonNull
  public final ActivityHeaderLayoutBinding headerLayout;

  private ActivityBannedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appealButton,
      @NonNull LinearLayout buttons,
      @NonNull TextView contents,
      @NonNull ActivityHeaderLayoutBinding headerLayout) {
    this.rootView = rootView;
    this.appealButton = appealButton;
    this.buttons = buttons;
    this.contents = contents;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so the parent's layout params apply without attaching;
    // attaching happens below only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_banned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appealButton;
      TextView appealButton = ViewBindings.findChildViewById(rootView, id);
      if (appealButton == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.contents;
      TextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is an included layout, so the found view is handed to its own binding, which
      // checks the header's children in turn.
      ActivityHeaderLayoutBinding binding_headerLayout = ActivityHeaderLayoutBinding.bind(headerLayout);

      // The cast expects the root to be a LinearLayout, which holds when the view came from
      // inflate.
      return new ActivityBannedBinding((LinearLayout) rootView,
          appealButton, buttons, contents, binding_headerLayout);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
