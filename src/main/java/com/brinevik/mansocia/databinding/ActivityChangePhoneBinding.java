/*
 * Holds direct references to the views of the activity_change_phone layout so callers can reach
 * them without repeated lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order, wraps the headerLayout child in its
 * own ActivityHeaderLayoutBinding, and only then calls the private constructor. A missing child
 * stops binding with a NullPointerException naming that child's resource, so an instance exists
 * only when every field is filled.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding made from the headerLayout view, not the raw view, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final ActivityHeaderLayoutBinding headerLayout;

  @NonNull
  public final LinearLayout l0;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final TextView largeTitle;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final EditText phoneCode;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText phoneNumber1;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView smallTitle;

  /**
   * Private and called only from bind after every lookup has returned a view, which is what keeps
   * each public field non-null.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityHeaderLayoutBinding headerLayout, @NonNull LinearLayout l0,
      @NonNull LinearLayout l1, @NonNull LinearLayout l2, @NonNull TextView largeTitle,
      @NonNull AppCompatButton loginButton, @NonNull EditText phoneCode,
      @NonNull EditText phoneNumber, @NonNull EditText phoneNumber1, @NonNull TextView sendCode,
      @NonNull TextView smallTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.l0 = l0;
    this.l1 = l1;
    this.l2 = l2;
    this.largeTitle = largeTitle;
    this.loginButton = loginButton;
    this.phoneCode = phoneCode;
    this.phoneNumber = phoneNumber;
    this.phoneNumber1 = phoneNumber1;
    this.sendCode = sendCode;
    this.smallTitle = smallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root and the parent only
    // shapes its layout parameters; attaching happens below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView; the root itself is never matched against these ids.
   */
  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The found header view is passed to ActivityHeaderLayoutBinding.bind, and its result is
      // what the headerLayout field keeps.
      ActivityHeaderLayoutBinding binding_headerLayout = ActivityHeaderLayoutBinding.bind(headerLayout);

      // Checks run in field order and stop at the first gap: if both l1 and sendCode are absent,
      // only l1 is reported.
      id = R.id.l0;
      LinearLayout l0 = ViewBindings.findChildViewById(rootView, id);
      if (l0 == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.largeTitle;
      TextView largeTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeTitle == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      EditText phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumber1;
      EditText phoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber1 == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.smallTitle;
      TextView smallTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((LinearLayout) rootView, binding_headerLayout, l0, l1,
          l2, largeTitle, loginButton, phoneCode, phoneNumber, phoneNumber1, sendCode,
          smallTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent
    // phoneNumber1 yields a message ending in id/phoneNumber1 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
