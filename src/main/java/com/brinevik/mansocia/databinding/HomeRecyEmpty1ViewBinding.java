/*
 * Wraps R.layout.home_recy_empty1_view: a LinearLayout root and the emptyTitle text view inside
 * it. bind looks up only emptyTitle; homeEmpty is not searched for but taken from the root itself,
 * so it and getRoot return the same object.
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

public final class HomeRecyEmpty1ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Same object as rootView under another name; changing it, for example its visibility, changes
   * the whole layout.
   */
  @NonNull
  public final LinearLayout homeEmpty;

  private HomeRecyEmpty1ViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTitle,
      @NonNull LinearLayout homeEmpty) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.homeEmpty = homeEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyEmpty1ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyEmpty1ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the optional addView below is the only step that attaches
    // it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recy_empty1_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyEmpty1ViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // homeEmpty is the root itself rather than a found child; no lookup is done, so this step
      // can fail only through the cast.
      LinearLayout homeEmpty = (LinearLayout) rootView;

      return new HomeRecyEmpty1ViewBinding((LinearLayout) rootView, emptyTitle, homeEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
