/*
 * Mirrors ActivityHeaderLayoutBinding but inflates activity_header_layout_t, and requires the same
 * two ids, backImage and headerTitle, under a RelativeLayout root. ActivityFlashCenterBinding and
 * ActivityFlashChatOrderBinding call its bind on their included header view, so a header lacking
 * either id makes their bind fail too.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

/**
 * Holds only final fields, set once by the private constructor from the results of bind.
 */
public final class ActivityHeaderLayoutTBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView headerTitle;

  private ActivityHeaderLayoutTBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderLayoutTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderLayoutTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root is added to parent below only on request,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_header_layout_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderLayoutTBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null ends the block with id set to that view's id.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Needs rootView to be a RelativeLayout for this cast to succeed.
      return new ActivityHeaderLayoutTBinding((RelativeLayout) rootView, backImage, headerTitle);
    }
    // If only headerTitle is missing, the resource name in the message ends in id/headerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
