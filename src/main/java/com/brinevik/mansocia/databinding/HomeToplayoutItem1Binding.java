/*
 * Gives typed access to the views of the home_toplayout_item1 layout, whose top view is a
 * ConstraintLayout. Both inflate overloads lead to bind. bind finds four children by id and takes
 * itemView from the root itself, then builds the instance through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class HomeToplayoutItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hu;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final RelativeLayout imfu;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView txfu;

  private HomeToplayoutItem1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView hu,
      @NonNull ImageView im1, @NonNull RelativeLayout imfu, @NonNull ConstraintLayout itemView,
      @NonNull TextView txfu) {
    this.rootView = rootView;
    this.hu = hu;
    this.im1 = im1;
    this.imfu = imfu;
    this.itemView = itemView;
    this.txfu = txfu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToplayoutItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToplayoutItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done separately below
    // so that bind receives the inflated view, not the parent.
    View root = inflater.inflate(R.layout.home_toplayout_item1, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToplayoutItem1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it holds the first view not found. With
    // hu and im1 present but imfu absent, the message names imfu.
    missingId: {
      id = R.id.hu;
      ImageView hu = ViewBindings.findChildViewById(rootView, id);
      if (hu == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.imfu;
      RelativeLayout imfu = ViewBindings.findChildViewById(rootView, id);
      if (imfu == null) {
        break missingId;
      }

      // The child lookup searches beneath rootView and never matches rootView itself, so the view
      // whose id sits on the root is obtained by cast. A root of another class throws
      // ClassCastException.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.txfu;
      TextView txfu = ViewBindings.findChildViewById(rootView, id);
      if (txfu == null) {
        break missingId;
      }

      return new HomeToplayoutItem1Binding((ConstraintLayout) rootView, hu, im1, imfu, itemView,
          txfu);
    }
    // Only a failed lookup reaches here; the resource name of the stored id makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
