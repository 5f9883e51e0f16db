/*
 * Wraps R.layout.home_recy_empty_view, whose LinearLayout root holds the emptyTitle text view and
 * the homeEmpry image view. bind finds those two by ID and fails on the first that is absent;
 * homeEmpty is not looked up but is the root view itself. homeEmpry and homeEmpty are therefore
 * different views despite their near-identical names.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class HomeRecyEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Looked up by R.id.home_empry and typed as an ImageView; it is a different view from homeEmpty
   * below.
   */
  @NonNull
  public final ImageView homeEmpry;

  /**
   * The root view under a second name; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout homeEmpty;

  private HomeRecyEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTitle,
      @NonNull ImageView homeEmpry, @NonNull LinearLayout homeEmpty) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.homeEmpry = homeEmpry;
    this.homeEmpty = homeEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recy_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyEmptyViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Reached only after emptyTitle was found, so if both are absent the message names
      // emptyTitle.
      id = R.id.home_empry;
      ImageView homeEmpry = ViewBindings.findChildViewById(rootView, id);
      if (homeEmpry == null) {
        break missingId;
      }

      LinearLayout homeEmpty = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as homeEmpty.
      return new HomeRecyEmptyViewBinding((LinearLayout) rootView, emptyTitle, homeEmpry, homeEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
