/*
 * Exposes the views of the activity_user layout as typed final fields, with a CoordinatorLayout at
 * the root. inflate builds the layout and passes its root to bind. bind looks up each child by id
 * in a fixed order. The included profile head gets its own ActivityUserHeadBinding, so that
 * layout's children are checked too. The instance exists only once every view is found; the first
 * missing one stops bind with a NullPointerException carrying its resource name. Callers then wire
 * up the toolbar, tabs and pager through the fields, and getRoot gives the view to set as content.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brinevik.mansocia.R;

/**
 * Binds activity_user, another user's profile: the collapsing app bar with the background image,
 * the profile head (an included activity_user_head), the toolbar with its title, and the tabs over
 * their pages.
 */
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ActivityUserHeadBinding userHead;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivImage,
      @NonNull TabLayout tabLayout,
      @NonNull TextView title,
      @NonNull MaterialToolbar toolbar,
      @NonNull ActivityUserHeadBinding userHead,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivImage = ivImage;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.userHead = userHead;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so it gets layout params from parent; the explicit
    // addView below attaches it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the view that was not
      // found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Layout ids with underscores, like iv_image, tab_layout and view_pager2, appear here as
      // camel-case fields.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userHead;
      View userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }
      // The head is an included layout, so it is bound separately. Its own missing children make
      // that inner bind throw with the head layout's id.
      ActivityUserHeadBinding binding_userHead = ActivityUserHeadBinding.bind(userHead);

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; passing a root view of any other type to bind fails
      // here with a ClassCastException.
      return new ActivityUserBinding((CoordinatorLayout) rootView,
          appBarLayout, ivImage, tabLayout, title, toolbar, binding_userHead, viewPager2);
    }
    // getResourceName gives the package:id/name form of the failing id, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
