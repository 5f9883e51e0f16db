/*
 * Binds the activity_privacy layout and exposes its header, a row leading to the account screen
 * and a tuiButton switch as typed fields. inflate creates the views and delegates to bind. bind
 * finds each child under the root, wraps the header in ActivityHeaderLayoutBinding and constructs
 * the instance. If a child is missing, it throws naming that child.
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

import com.suke.widget.SwitchButton;
import com.brinevik.mansocia.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityHeaderLayoutBinding headerLayout;

  @NonNull
  public final LinearLayout toAccountActivity;

  @NonNull
  public final SwitchButton tuiButton;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityHeaderLayoutBinding headerLayout, @NonNull LinearLayout toAccountActivity,
      @NonNull SwitchButton tuiButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.toAccountActivity = toAccountActivity;
    this.tuiButton = tuiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind. Attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable always holds the id of the lookup in progress, so a break leaves the failing
    // id for the message built after the block.
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound as its own nested binding only after its view is found, so it receives
      // a non-null view.
      ActivityHeaderLayoutBinding binding_headerLayout = ActivityHeaderLayoutBinding.bind(headerLayout);

      id = R.id.toAccountActivity;
      LinearLayout toAccountActivity = ViewBindings.findChildViewById(rootView, id);
      if (toAccountActivity == null) {
        break missingId;
      }

      id = R.id.tuiButton;
      SwitchButton tuiButton = ViewBindings.findChildViewById(rootView, id);
      if (tuiButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityPrivacyBinding((LinearLayout) rootView, binding_headerLayout,
          toAccountActivity, tuiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
