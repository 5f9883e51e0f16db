/*
 * Wraps the vip_dialog_banner_item layout: it keeps its LinearLayout root, an ImageView and two
 * TextViews named bd and bt. Inflation goes through the inflate overloads into bind, which
 * resolves the three children by id and throws on the first one absent.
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

public final class VipDialogBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bd;

  @NonNull
  public final TextView bt;

  private VipDialogBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImage, @NonNull TextView bd, @NonNull TextView bt) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bd = bd;
    this.bt = bt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with a null parent and
    // attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment happens separately below, so bind
    // receives the item root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vip_dialog_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is banner_image, while the field name is bannerImage.
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bd;
      TextView bd = ViewBindings.findChildViewById(rootView, id);
      if (bd == null) {
        break missingId;
      }

      id = R.id.bt;
      TextView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new VipDialogBannerItemBinding((LinearLayout) rootView, bannerImage, bd, bt);
    }
    // id holds whichever of banner_image, bd or bt was looked up last, and that is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
