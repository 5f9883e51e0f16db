/*
 * Caches the views of the activity_dashboard layout, whose root is a CoordinatorLayout, so
 * activity code can reach the app bar, toolbar, tab layout, ViewPager2 and the text and image
 * views directly. Both inflate methods funnel into bind, which checks the required children one by
 * one in declaration order and builds the instance only when all are present. The root appears
 * twice, as the private rootView returned by getRoot and as the public clLayout, because bind
 * takes both from the same cast. An absent child ends binding with a NullPointerException naming
 * the first missing resource.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brinevik.mansocia.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Same object as clLayout; getRoot exposes it with its CoordinatorLayout type so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView checkMore;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolBarLayout;

  @NonNull
  public final TextView cusInfo;

  @NonNull
  public final TextView dynamic;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * widget carrying this id.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout gfInfo;

  @NonNull
  public final ShapedImageView headerIcon;

  @NonNull
  public final TextView indo;

  @NonNull
  public final TextView ip;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView km;

  @NonNull
  public final LinearLayout lButton;

  @NonNull
  public final TextView mi;

  @NonNull
  public final RelativeLayout moveL1;

  @NonNull
  public final NestedScrollView moveL2;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toEditPersonInfo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private and called only at the end of bind, once all twenty-four lookups and the root cast
   * have succeeded, so no public field is ever null.
   */
  private ActivityDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView checkMore,
      @NonNull CoordinatorLayout clLayout, @NonNull CollapsingToolbarLayout collToolBarLayout,
      @NonNull TextView cusInfo, @NonNull TextView dynamic, @NonNull View empty,
      @NonNull TextView fans, @NonNull TextView follow, @NonNull LinearLayout gfInfo,
      @NonNull ShapedImageView headerIcon, @NonNull TextView indo, @NonNull TextView ip,
      @NonNull ImageView ivImage, @NonNull TextView km, @NonNull LinearLayout lButton,
      @NonNull TextView mi, @NonNull RelativeLayout moveL1, @NonNull NestedScrollView moveL2,
      @NonNull TextView nickName, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull TextView toEditPersonInfo, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkMore = checkMore;
    this.clLayout = clLayout;
    this.collToolBarLayout = collToolBarLayout;
    this.cusInfo = cusInfo;
    this.dynamic = dynamic;
    this.empty = empty;
    this.fans = fans;
    this.follow = follow;
    this.gfInfo = gfInfo;
    this.headerIcon = headerIcon;
    this.indo = indo;
    this.ip = ip;
    this.ivImage = ivImage;
    this.km = km;
    this.lButton = lButton;
    this.mi = mi;
    this.moveL1 = moveL1;
    this.moveL2 = moveL2;
    this.nickName = nickName;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toEditPersonInfo = toEditPersonInfo;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached, so placing it is up to the caller.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflated root, not the parent,
    // reaches bind; the manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById does not match rootView itself, so the clLayout entry comes from the cast
   * below rather than from a lookup.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Any break leaves id holding the resource that was not found; the block cannot fall through
    // because it ends in a return.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkMore;
      TextView checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

      // Runs after appBarLayout and checkMore are found: a root that is not a CoordinatorLayout
      // throws ClassCastException here, before the remaining ids are checked, instead of the
      // NullPointerException used for absent children.
      CoordinatorLayout clLayout = (CoordinatorLayout) rootView;

      id = R.id.collToolBarLayout;
      CollapsingToolbarLayout collToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collToolBarLayout == null) {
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

      // The lookup is typed as View, so any view type with this id satisfies it.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      id = R.id.headerIcon;
      ShapedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.indo;
      TextView indo = ViewBindings.findChildViewById(rootView, id);
      if (indo == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      // The id is iv_image while the variable is ivImage; the same renaming applies to move_l1,
      // move_l2, tab_layout and view_pager2, so search the layout by the underscore form.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.move_l1;
      RelativeLayout moveL1 = ViewBindings.findChildViewById(rootView, id);
      if (moveL1 == null) {
        break missingId;
      }

      id = R.id.move_l2;
      NestedScrollView moveL2 = ViewBindings.findChildViewById(rootView, id);
      if (moveL2 == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toEditPersonInfo;
      TextView toEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (toEditPersonInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last check; reaching the return means every lookup above found its view.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as clLayout, both being the same object.
      return new ActivityDashboardBinding((CoordinatorLayout) rootView, appBarLayout, checkMore,
          clLayout, collToolBarLayout, cusInfo, dynamic, empty, fans, follow, gfInfo, headerIcon,
          indo, ip, ivImage, km, lButton, mi, moveL1, moveL2, nickName, tabLayout, title,
          toEditPersonInfo, toolbar, viewPager2);
    }
    // Example: with the toolbar absent, id still equals R.id.toolbar, and getResourceName turns it
    // into a name ending in id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
