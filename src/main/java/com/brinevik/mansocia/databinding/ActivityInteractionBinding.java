/*
 * Binds the activity_interaction layout: a LinearLayout root with an included header, a Material
 * TabLayout and a ViewPager2. bind first wraps the header through
 * ActivityHeaderLayoutBinding.bind, then looks up the tab and pager views, and builds the instance
 * only when all three are found. The binding only holds the views and attaches no adapter or
 * listener to them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brinevik.mansocia.R;

public final class ActivityInteractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses ActivityHeaderLayoutBinding rather than the T variant used by the flash layouts, so bind
   * requires backImage and headerTitle inside the included header.
   */
  @NonNull
  public final ActivityHeaderLayoutBinding headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityHeaderLayoutBinding headerLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order header, tabLayout, viewPager2; the first one that returns null
    // leaves its id in id and skips the rest.
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // A header missing either of its ids throws from ActivityHeaderLayoutBinding.bind before
      // tabLayout is searched.
      ActivityHeaderLayoutBinding binding_headerLayout = ActivityHeaderLayoutBinding.bind(headerLayout);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // A view with this id that is not a ViewPager2 fails with ClassCastException at this
      // assignment.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityInteractionBinding((LinearLayout) rootView, binding_headerLayout,
          tabLayout, viewPager2);
    }
    // Converts the id that was not found into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
