/*
 * Keeps typed references to the views of activity_account, including a nested binding for its
 * header layout. inflate inflates the layout unattached and then calls bind. bind finds each
 * required child by id, wraps the header view in its own binding, and throws a
 * NullPointerException naming the first id it cannot find; the root must be a LinearLayout.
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
 * Binds activity_account: the header, the masked phone number and the rows to the change-phone and
 * delete-account pages.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding wrapped around the view found under R.id.headerLayout; the header's own views are
   * reached through it.
   */
  @NonNull
  public final ActivityHeaderLayoutBinding headerLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout toChangeActivty;

  @NonNull
  public final LinearLayout toLogoutActivty;

  /**
   * Private: only bind calls it, after every view has been found.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityHeaderLayoutBinding headerLayout,
      @NonNull TextView phoneNumber,
      @NonNull LinearLayout toChangeActivty,
      @NonNull LinearLayout toLogoutActivty) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.phoneNumber = phoneNumber;
    this.toChangeActivty = toChangeActivty;
    this.toLogoutActivty = toLogoutActivty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; addView attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // An exception thrown while binding the header leaves this method here, before phoneNumber
      // is looked up.
      ActivityHeaderLayoutBinding binding_headerLayout = ActivityHeaderLayoutBinding.bind(headerLayout);

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.toChangeActivty;
      LinearLayout toChangeActivty = ViewBindings.findChildViewById(rootView, id);
      if (toChangeActivty == null) {
        break missingId;
      }

      id = R.id.toLogoutActivty;
      LinearLayout toLogoutActivty = ViewBindings.findChildViewById(rootView, id);
      if (toLogoutActivty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityAccountBinding((LinearLayout) rootView,
          binding_headerLayout, phoneNumber, toChangeActivty, toLogoutActivty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
