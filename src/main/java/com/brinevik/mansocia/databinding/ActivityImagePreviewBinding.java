/*
 * Binds the activity_image_preview layout, whose RelativeLayout root holds the ImageView
 * closeButton and a PhotoView from the Tencent TUIKit chat component. bind looks up the two ids in
 * order and throws, naming the first absent id, rather than returning a binding with nulls.
 * inflate creates the tree and then reuses bind.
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

import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.photoview.view.PhotoView;
import com.brinevik.mansocia.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * PhotoView is a class from the TUIKit library; the view with id image must be of that type, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PhotoView image;

  /**
   * Same RelativeLayout as rootView; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull PhotoView image, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only closeButton and image can fail; main is taken from the root without a check.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityImagePreviewBinding((RelativeLayout) rootView, closeButton, image, main);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
