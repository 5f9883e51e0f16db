/*
 * Holds typed references to the views of the activity_user_head layout, so callers need no
 * repeated id lookups. inflate builds the view tree from that layout and passes it to bind. bind
 * looks up each required child by id and either builds the binding or throws on the first one it
 * cannot find. The root RelativeLayout is held privately, returned by getRoot and also published
 * as moveL1. Every field is final and set once in the private constructor, so a binding always
 * refers to one fixed tree.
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

import io.rmiri.skeleton.SkeletonViewGroup;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * non-null once bind returns.
 */
public final class ActivityUserHeadBinding implements ViewBinding {
  /**
   * bind passes the same cast object here and as moveL1, so getRoot and moveL1 return one
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView checkMore;

  @NonNull
  public final TextView cusInfo;

  @NonNull
  public final TextView dynamic;

  @NonNull
  public final View empty;

  /**
   * ev1 to ev5 are typed only as View, so only View methods are available on them without a cast.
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
  public final LinearLayout following;

  @NonNull
  public final LinearLayout gfInfo;

  @NonNull
  public final ShapedImageView headerIcon;

  /**
   * im1 to im5 are five ShapedImageView fields, each bound to its own id in bind.
   */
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
  public final LinearLayout infoL;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView km;

  @NonNull
  public final LinearLayout lButton;

  @NonNull
  public final TextView mi;

  /**
   * bind does not look this field up by id; it assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout moveL1;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final HorizontalScrollView photosScrollView;

  @NonNull
  public final LinearLayout photosScrollViewContent;

  /**
   * This view comes from the skeleton library, and bind treats it like any other required child.
   */
  @NonNull
  public final SkeletonViewGroup skeletonGroup;

  @NonNull
  public final TextView toEditPersonInfo;

  @NonNull
  public final LinearLayout unfollowing;

  @NonNull
  public final ImageView vip;

  /**
   * The constructor only stores references; all null checks happen in bind before it is called.
   */
  private ActivityUserHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView chat,
      @NonNull TextView checkMore, @NonNull TextView cusInfo, @NonNull TextView dynamic,
      @NonNull View empty, @NonNull View ev1, @NonNull View ev2, @NonNull View ev3,
      @NonNull View ev4, @NonNull View ev5, @NonNull TextView fans, @NonNull TextView follow,
      @NonNull LinearLayout following, @NonNull LinearLayout gfInfo,
      @NonNull ShapedImageView headerIcon, @NonNull ShapedImageView im1,
      @NonNull ShapedImageView im2, @NonNull ShapedImageView im3, @NonNull ShapedImageView im4,
      @NonNull ShapedImageView im5, @NonNull TextView indo, @NonNull LinearLayout infoL,
      @NonNull TextView ip, @NonNull TextView km, @NonNull LinearLayout lButton, @NonNull TextView mi,
      @NonNull RelativeLayout moveL1, @NonNull TextView nickName,
      @NonNull HorizontalScrollView photosScrollView,
      @NonNull LinearLayout photosScrollViewContent, @NonNull SkeletonViewGroup skeletonGroup,
      @NonNull TextView toEditPersonInfo, @NonNull LinearLayout unfollowing, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.chat = chat;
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
    this.following = following;
    this.gfInfo = gfInfo;
    this.headerIcon = headerIcon;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.im5 = im5;
    this.indo = indo;
    this.infoL = infoL;
    this.ip = ip;
    this.km = km;
    this.lButton = lButton;
    this.mi = mi;
    this.moveL1 = moveL1;
    this.nickName = nickName;
    this.photosScrollView = photosScrollView;
    this.photosScrollViewContent = photosScrollViewContent;
    this.skeletonGroup = skeletonGroup;
    this.toEditPersonInfo = toEditPersonInfo;
    this.unfollowing = unfollowing;
    this.vip = vip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as moveL1.
    return rootView;
  }

  /**
   * Builds a detached tree, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false. Passing parent still lets it build
    // layout params for the root from that parent. Attaching by hand below keeps the return value
    // the inflated root, because attaching in the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_user_head, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind checks the whole tree, a layout missing any required id fails here with bind's
    // exception.
    return bind(root);
  }

  /**
   * Accepts a view from any source, not only from inflate. rootView must be a RelativeLayout, or
   * the cast that sets moveL1 throws ClassCastException once the lookups before it succeed.
   */
  @NonNull
  public static ActivityUserHeadBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // This labeled block is not a loop. break jumps straight to the throw after the block, and a
    // normal finish returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Lookup order only affects the error message. If both chat and vip are absent, the message
      // names chat, because chat is checked first.
      id = R.id.chat;
      // findChildViewById is generic, so the type of the variable decides the cast. A view with
      // this id but a different class fails with ClassCastException, not with the missing-view
      // exception.
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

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

      id = R.id.following;
      LinearLayout following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.gfInfo;
      LinearLayout gfInfo = ViewBindings.findChildViewById(rootView, id);
      if (gfInfo == null) {
        break missingId;
      }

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

      id = R.id.infoL;
      LinearLayout infoL = ViewBindings.findChildViewById(rootView, id);
      if (infoL == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.km;
      TextView km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.lButton;
      LinearLayout lButton = ViewBindings.findChildViewById(rootView, id);
      if (lButton == null) {
        break missingId;
      }

      id = R.id.mi;
      TextView mi = ViewBindings.findChildViewById(rootView, id);
      if (mi == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so it would never return the
      // root. moveL1 is therefore taken by casting the root directly.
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

      id = R.id.skeletonGroup;
      SkeletonViewGroup skeletonGroup = ViewBindings.findChildViewById(rootView, id);
      if (skeletonGroup == null) {
        break missingId;
      }

      id = R.id.toEditPersonInfo;
      TextView toEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (toEditPersonInfo == null) {
        break missingId;
      }

      id = R.id.unfollowing;
      LinearLayout unfollowing = ViewBindings.findChildViewById(rootView, id);
      if (unfollowing == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The root is cast again here and also passed as moveL1, so the private rootView and the
      // public moveL1 hold the same object.
      return new ActivityUserHeadBinding((RelativeLayout) rootView, chat, checkMore, cusInfo,
          dynamic, empty, ev1, ev2, ev3, ev4, ev5, fans, follow, following, gfInfo, headerIcon, im1,
          im2, im3, im4, im5, indo, infoL, ip, km, lButton, mi, moveL1, nickName, photosScrollView,
          photosScrollViewContent, skeletonGroup, toEditPersonInfo, unfollowing, vip);
    }
    // This line is reached only through break, with id holding the first absent view's id.
    // getResourceName turns that id into a readable name of the form package:id/entry, such as one
    // ending in id/chat.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a broken layout fail when bind is called, not later at some field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
