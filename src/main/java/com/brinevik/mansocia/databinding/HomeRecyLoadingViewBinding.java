/*
 * Wraps R.layout.home_recy_loading_view, a LinearLayout root with the loadMoreText text view and a
 * ProgressBar. bind checks loadMoreText first and then progressBar, and constructs the instance
 * only when both are present; an absent one raises NullPointerException carrying its resource
 * name. inflate inflates the layout and hands the root to bind.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class HomeRecyLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadMoreText;

  /**
   * A plain android.widget.ProgressBar; the binding only holds it and sets no state on it.
   */
  @NonNull
  public final ProgressBar progressBar;

  private HomeRecyLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadMoreText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadMoreText = loadMoreText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, while parent still supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.home_recy_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyLoadingViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.loadMoreText;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // Checked second; if loadMoreText was already absent, this line is never reached and that ID
      // is reported instead.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind gets a root of another type.
      return new HomeRecyLoadingViewBinding((LinearLayout) rootView, loadMoreText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
