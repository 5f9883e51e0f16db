/*
 * Binds the activity_set layout and exposes its header and three clickable rows as typed fields.
 * inflate builds the view tree and passes the root to bind. bind checks each required child in
 * turn, wraps the header view in ActivityHeaderLayoutBinding and returns the finished instance.
 * The first child it cannot find stops the process with a NullPointerException naming that
 * resource.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, giving typed access to the header's own children.
   */
  @NonNull
  public final ActivityHeaderLayoutBinding headerLayout;

  @NonNull
  public final LinearLayout privacyButton;

  @NonNull
  public final LinearLayout toAboutActivity;

  @NonNull
  public final LinearLayout toAccountActivity;

  private ActivitySetBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityHeaderLayoutBinding headerLayout, @NonNull LinearLayout privacyButton,
      @NonNull LinearLayout toAboutActivity, @NonNull LinearLayout toAccountActivity) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.privacyButton = privacyButton;
    this.toAboutActivity = toAboutActivity;
    this.toAccountActivity = toAccountActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root rather than the parent, which
    // is the view bind needs to search.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and each first stores its id. If privacyButton and
    // toAccountActivity were both absent, only privacyButton would be reported, because the method
    // stops at the first missing view.
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the header is found, before the remaining lookups. A later
      // missing row still throws, and the header binding built here is discarded.
      ActivityHeaderLayoutBinding binding_headerLayout = ActivityHeaderLayoutBinding.bind(headerLayout);

      id = R.id.privacyButton;
      LinearLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.toAboutActivity;
      LinearLayout toAboutActivity = ViewBindings.findChildViewById(rootView, id);
      if (toAboutActivity == null) {
        break missingId;
      }

      id = R.id.toAccountActivity;
      LinearLayout toAccountActivity = ViewBindings.findChildViewById(rootView, id);
      if (toAccountActivity == null) {
        break missingId;
      }

      // The three LinearLayout arguments share a type, so their order must match the constructor
      // exactly, or the fields point at the wrong rows.
      return new ActivitySetBinding((LinearLayout) rootView, binding_headerLayout, privacyButton,
          toAboutActivity, toAccountActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
