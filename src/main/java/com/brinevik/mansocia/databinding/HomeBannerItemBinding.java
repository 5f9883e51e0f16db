/*
 * Wraps R.layout.home_banner_item, a LinearLayout root holding one ShapedImageView, bannerImage.
 * inflate builds the tree and delegates to bind, which finds bannerImage by ID and throws if it is
 * absent, so every instance carries a non-null image view.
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

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class HomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedImageView bannerImage;

  private HomeBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to compute the root's layout parameters; false keeps the root
    // detached until the optional addView below.
    View root = inflater.inflate(R.layout.home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.banner_image;
      ShapedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // bind needs rootView to be the LinearLayout root itself; passing any other view type throws
      // ClassCastException at this cast.
      return new HomeBannerItemBinding((LinearLayout) rootView, bannerImage);
    }
    // Turns the numeric ID of the absent view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
