/*
 * Ties the dashboard layout's views to typed fields so callers can reach them without repeated
 * lookups. Either inflate overload builds the view tree from R.layout.dashboard_layout and passes
 * it to bind, or a caller hands an already inflated tree straight to bind. bind finds each
 * required child by ID and casts the root to CoordinatorLayout. It calls the private constructor
 * only after every lookup succeeds, so every field of a returned object is set and non-null. A
 * missing child instead ends binding with a NullPointerException naming that child's resource.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brinevik.mansocia.R;

public final class DashboardLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, returned by getRoot; bind passes the same object in as
   * clLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Filled from the root view itself rather than from a child lookup, so it is always the same
   * object getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolBarLayout;

  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout moveL1;

  @NonNull
  public final LinearLayoutCompat moveL2;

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
   * Private so that instances come only from bind, after every required view has been found.
   */
  private DashboardLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collToolBarLayout, @NonNull View empty,
      @NonNull ImageView ivImage, @NonNull RelativeLayout moveL1,
      @NonNull LinearLayoutCompat moveL2, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull TextView toEditPersonInfo, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clLayout = clLayout;
    this.collToolBarLayout = collToolBarLayout;
    this.empty = empty;
    this.ivImage = ivImage;
    this.moveL1 = moveL1;
    this.moveL2 = moveL2;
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

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params. Attaching is
    // done below with addView, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that was not
    // found. That skips the constructor and falls through to the error path below.
    missingId: {
      // id is set before each lookup so the error path can name it. Checks run in this fixed
      // order, so if several views are missing, only the first one in this order is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself is cast, not searched for. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the remaining ten lookups run.
      CoordinatorLayout clLayout = (CoordinatorLayout) rootView;

      id = R.id.collToolBarLayout;
      CollapsingToolbarLayout collToolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collToolBarLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.move_l1;
      RelativeLayout moveL1 = ViewBindings.findChildViewById(rootView, id);
      if (moveL1 == null) {
        break missingId;
      }

      id = R.id.move_l2;
      LinearLayoutCompat moveL2 = ViewBindings.findChildViewById(rootView, id);
      if (moveL2 == null) {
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new DashboardLayoutBinding((CoordinatorLayout) rootView, appBarLayout, clLayout,
          collToolBarLayout, empty, ivImage, moveL1, moveL2, tabLayout, title, toEditPersonInfo,
          toolbar, viewPager2);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing iv_image yields a
    // message ending in ":id/iv_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
