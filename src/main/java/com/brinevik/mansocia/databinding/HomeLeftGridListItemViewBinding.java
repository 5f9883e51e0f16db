/*
 * Gives typed access to fifteen children of R.layout.home_left_grid_list_item_view under its
 * ConstraintLayout root. Five of them, headerIcon, name, km, online and vip, have counterparts
 * prefixed with linear, and grid and linear are separate containers, a ConstraintLayout and a
 * LinearLayout. bind looks up all fifteen in a fixed order and returns an instance only if every
 * one exists, so the layout must contain both sets. inflate builds the tree and delegates to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class HomeLeftGridListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with ID bbbbb; like every other field it is assigned once in the constructor
   * and is never null.
   */
  @NonNull
  public final ShapedImageView bbbbb;

  @NonNull
  public final LinearLayout chat;

  /**
   * grid is a ConstraintLayout found beneath the root, so it is a different object from rootView
   * even though both have the same type; use getRoot for the outer one.
   */
  @NonNull
  public final ConstraintLayout grid;

  @NonNull
  public final ShapedImageView headerIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView km;

  /**
   * Holds the LinearLayout with ID linear, found independently of grid; neither lookup depends on
   * the other.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ShapedImageView linearheaderIcon;

  @NonNull
  public final TextView linearkm;

  @NonNull
  public final TextView linearname;

  @NonNull
  public final ImageView linearonline;

  @NonNull
  public final ImageView linearvip;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView online;

  @NonNull
  public final ImageView vip;

  /**
   * Parameters follow the alphabetical order of the field names, the same order bind uses;
   * swapping two of the same type, such as name and info, would still compile but would bind the
   * wrong views.
   */
  private HomeLeftGridListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView bbbbb, @NonNull LinearLayout chat, @NonNull ConstraintLayout grid,
      @NonNull ShapedImageView headerIcon, @NonNull TextView info, @NonNull TextView km,
      @NonNull LinearLayout linear, @NonNull ShapedImageView linearheaderIcon,
      @NonNull TextView linearkm, @NonNull TextView linearname, @NonNull ImageView linearonline,
      @NonNull ImageView linearvip, @NonNull TextView name, @NonNull ImageView online,
      @NonNull ImageView vip) {
    this.rootView = rootView;
    this.bbbbb = bbbbb;
    this.chat = chat;
    this.grid = grid;
    this.headerIcon = headerIcon;
    this.info = info;
    this.km = km;
    this.linear = linear;
    this.linearheaderIcon = linearheaderIcon;
    this.linearkm = linearkm;
    this.linearname = linearname;
    this.linearonline = linearonline;
    this.linearvip = linearvip;
    this.name = name;
    this.online = online;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLeftGridListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLeftGridListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root's layout parameters come from parent here; the item stays detached unless
    // attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.home_left_grid_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLeftGridListItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order; if, say, chat and vip were both absent,
      // the exception would name chat, since the block is left at the first null.
      id = R.id.bbbbb;
      ShapedImageView bbbbb = ViewBindings.findChildViewById(rootView, id);
      if (bbbbb == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.grid;
      ConstraintLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ShapedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.km;
      TextView km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearheaderIcon;
      ShapedImageView linearheaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearheaderIcon == null) {
        break missingId;
      }

      id = R.id.linearkm;
      TextView linearkm = ViewBindings.findChildViewById(rootView, id);
      if (linearkm == null) {
        break missingId;
      }

      id = R.id.linearname;
      TextView linearname = ViewBindings.findChildViewById(rootView, id);
      if (linearname == null) {
        break missingId;
      }

      id = R.id.linearonline;
      ImageView linearonline = ViewBindings.findChildViewById(rootView, id);
      if (linearonline == null) {
        break missingId;
      }

      id = R.id.linearvip;
      ImageView linearvip = ViewBindings.findChildViewById(rootView, id);
      if (linearvip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed; grid, found above, is
      // a separate view.
      return new HomeLeftGridListItemViewBinding((ConstraintLayout) rootView, bbbbb, chat, grid,
          headerIcon, info, km, linear, linearheaderIcon, linearkm, linearname, linearonline,
          linearvip, name, online, vip);
    }
    // id holds whichever lookup failed, and getResourceName renders it in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
