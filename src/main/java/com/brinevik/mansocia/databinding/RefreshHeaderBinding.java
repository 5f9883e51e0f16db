/*
 * Binds the refresh_header layout, a RelativeLayout root holding one ImageView, loadPng. inflate
 * builds the tree and passes it to bind, which looks up the image by id and keeps it with the root
 * in final fields. Later code then reaches the image without another search.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants by R.id.loadPng, and never null once bind returns.
   */
  @NonNull
  public final ImageView loadPng;

  private RefreshHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadPng) {
    this.rootView = rootView;
    this.loadPng = loadPng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attaching is done separately so the root, not
    // the parent, goes to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.loadPng;
      ImageView loadPng = ViewBindings.findChildViewById(rootView, id);
      if (loadPng == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException.
      return new RefreshHeaderBinding((RelativeLayout) rootView, loadPng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
