/*
 * Collects the views of the fragment_dashboard_head layout into one object: a RelativeLayout root
 * and the text, image, layout and scroll views beneath it. inflate creates the tree and passes it
 * to bind. bind looks up each child by id in a fixed order and throws naming the first absent id;
 * otherwise it builds the binding. FragmentDashboardBinding also calls bind directly on the view
 * under its userHead id, so that view must have this layout's shape.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class FragmentDashboardHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkMore;

  @NonNull
  public final TextView cusInfo;

  @NonNull
  public final TextView dynamic;

  /**
   * Typed only as View, so any view class under this id satisfies bind. Callers need a cast to use
   * widget-specific methods.
   */
  @NonNull
  public final View empty;

  /**
   * ev1 through ev5, like empty, are plain View fields, and bind requires each of them to be
   * present.
   */
  @NonNull
  public final View ev1;

  @NonNull
  public final View ev2;

  @NonNull
  public final View ev3;

  @NonNull
  public final View ev4;

  @NonNull
  public final View ev5;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout gfInfo;

  /**
   * headerIcon and im1 through im5 use ShapedImageView from the shapedimageview library. The
   * layout must declare that class for these ids.
   */
  @NonNull
  public final ShapedImageView headerIcon;

  @NonNull
  public final ShapedImageView im1;

  @NonNull
  public final ShapedImageView im2;

  @NonNull
  public final ShapedImageView im3;

  @NonNull
  public final ShapedImageView im4;

  @NonNull
  public final ShapedImageView im5;

  @NonNull
  public final TextView indo;

  @NonNull
  public final LinearLayout indoL;

  @NonNull
  public final LinearLayout lButton;

  /**
   * Same object as the root returned by getRoot. bind fills it from rootView itself rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout moveL1;

  @NonNull
  public final TextView nickName;

  /**
   * photosScrollView and photosScrollViewContent are found independently by id anywhere under the
   * root. Neither lookup depends on the other.
   */
  @NonNull
  public final HorizontalScrollView photosScrollView;

  @NonNull
  public final LinearLayout photosScrollViewContent;

  @NonNull
  public final TextView toEditPersonInfo;

  @NonNull
  public final ImageView vip;

  /**
   * Takes 27 views besides the root, in the order bind passes them. Several arguments share a
   * type, so a reordered field list must be matched exactly in bind's constructor call, or views
   * of the same type would land in the wrong fields without any error.
   */
  private FragmentDashboardHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkMore, @NonNull TextView cusInfo, @NonNull TextView dynamic,
      @NonNull View empty, @NonNull View ev1, @NonNull View ev2, @NonNull View ev3,
      @NonNull View ev4, @NonNull View ev5, @NonNull TextView fans, @NonNull TextView follow,
      @NonNull LinearLayout gfInfo, @NonNull ShapedImageView headerIcon,
      @NonNull ShapedImageView im1, @NonNull ShapedImageView im2, @NonNull ShapedImageView im3,
      @NonNull ShapedImageView im4, @NonNull ShapedImageView im5, @NonNull TextView indo,
      @NonNull LinearLayout indoL, @NonNull LinearLayout lButton, @NonNull RelativeLayout moveL1,
      @NonNull TextView nickName, @NonNull HorizontalScrollView photosScrollView,
      @NonNull LinearLayout photosScrollViewContent, @NonNull TextView toEditPersonInfo,
      @NonNull ImageView vip) {
    this.rootView = rootView;
    this.checkMore = checkMore;
    this.cusInfo = cusInfo;
    this.dynamic = dynamic;
    this.empty = empty;
    this.ev1 = ev1;
    this.ev2 = ev2;
    this.ev3 = ev3;
    this.ev4 = ev4;
    this.ev5 = ev5;
    this.fans = fans;
    this.follow = follow;
    this.gfInfo = gfInfo;
    this.headerIcon = headerIcon;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.im5 = im5;
    this.indo = indo;
    this.indoL = indoL;
    this.lButton = lButton;
    this.moveL1 = moveL1;
    this.nickName = nickName;
    this.photosScrollView = photosScrollView;
    this.photosScrollViewContent = photosScrollViewContent;
    this.toEditPersonInfo = toEditPersonInfo;
    this.vip = vip;
  }

  /**
   * Returns the RelativeLayout this binding was built on, the same object held in moveL1.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater gets false so it never adds
   * the view itself, and addView below does the attaching; a null parent with true fails at that
   * call.
   */
  @NonNull
  public static FragmentDashboardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup first assigns id, so a break leaves id holding the first missing child's id.
    // Lookups stop at that child, and later views are never checked.
    missingId: {
      id = R.id.checkMore;
      TextView checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

      id = R.id.cusInfo;
      TextView cusInfo = ViewBindings.findChildViewById(rootView, id);
      if (cusInfo == null) {
        break missingId;
      }

      id = R.id.dynamic;
      TextView dynamic = ViewBindings.findChildViewById(rootView, id);
      if (dynamic == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class matches. Only the view's absence sends
      // control to the error path.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ev1;
      View ev1 = ViewBindings.findChildViewById(rootView, id);
      if (ev1 == null) {
        break missingId;
      }

      id = R.id.ev2;
      View ev2 = ViewBindings.findChildViewById(rootView, id);
      if (ev2 == null) {
        break missingId;
      }

      id = R.id.ev3;
      View ev3 = ViewBindings.findChildViewById(rootView, id);
      if (ev3 == null) {
        break missingId;
      }

      id = R.id.ev4;
      View ev4 = ViewBindings.findChildViewById(rootView, id);
      if (ev4 == null) {
        break missingId;
      }

      id = R.id.ev5;
      View ev5 = ViewBindings.findChildViewById(rootView, id);
      if (ev5 == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gfInfo;
      LinearLayout gfInfo = ViewBindings.findChildViewById(rootView, id);
      if (gfInfo == null) {
        break missingId;
      }

      // From here the lookups assign to ShapedImageView. A different view class under these ids
      // throws ClassCastException rather than taking the missing-id path.
      id = R.id.headerIcon;
      ShapedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.im1;
      ShapedImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im2;
      ShapedImageView im2 = ViewBindings.findChildViewById(rootView, id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im3;
      ShapedImageView im3 = ViewBindings.findChildViewById(rootView, id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.im4;
      ShapedImageView im4 = ViewBindings.findChildViewById(rootView, id);
      if (im4 == null) {
        break missingId;
      }

      id = R.id.im5;
      ShapedImageView im5 = ViewBindings.findChildViewById(rootView, id);
      if (im5 == null) {
        break missingId;
      }

      id = R.id.indo;
      TextView indo = ViewBindings.findChildViewById(rootView, id);
      if (indo == null) {
        break missingId;
      }

      id = R.id.indoL;
      LinearLayout indoL = ViewBindings.findChildViewById(rootView, id);
      if (indoL == null) {
        break missingId;
      }

      id = R.id.lButton;
      LinearLayout lButton = ViewBindings.findChildViewById(rootView, id);
      if (lButton == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root cannot be found
      // by id and is cast directly. id is not updated and no null check is needed. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout moveL1 = (RelativeLayout) rootView;

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.photosScrollView;
      HorizontalScrollView photosScrollView = ViewBindings.findChildViewById(rootView, id);
      if (photosScrollView == null) {
        break missingId;
      }

      id = R.id.photosScrollViewContent;
      LinearLayout photosScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (photosScrollViewContent == null) {
        break missingId;
      }

      id = R.id.toEditPersonInfo;
      TextView toEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (toEditPersonInfo == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // rootView is passed both as the root and as moveL1, so those two fields refer to one view.
      return new FragmentDashboardHeadBinding((RelativeLayout) rootView, checkMore, cusInfo, dynamic, empty,
          ev1, ev2, ev3, ev4, ev5, fans, follow, gfInfo, headerIcon, im1, im2, im3, im4, im5, indo,
          indoL, lButton, moveL1, nickName, photosScrollView, photosScrollViewContent,
          toEditPersonInfo, vip);
    }
    // Reached only through a break. id then holds the first missing child's id, which
    // getResourceName turns into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
