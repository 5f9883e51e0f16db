/*
 * Binds the activity_main layout, whose root is a DrawerLayout, and exposes its container, drawer
 * content, host area and the two navigation views as typed fields. inflate creates the view tree
 * and calls bind. bind resolves every required child, wraps the drawer content in a
 * DrawerLayoutBinding and returns the instance. Any missing child ends the sequence with a
 * NullPointerException naming that child's resource.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.brinevik.mansocia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerLayoutBinding drawerView;

  @NonNull
  public final RelativeLayout navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull DrawerLayoutBinding drawerView,
      @NonNull RelativeLayout navHostFragmentActivityMain,
      @NonNull BottomNavigationView navView, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.drawerView = drawerView;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the DrawerLayout root.
    // Attaching it to parent is a separate optional step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so the code after the block can report exactly which
    // lookup returned null. For example, if container and drawerView exist but nav_view does not,
    // the message names nav_view.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // drawerLayout is the root itself, obtained by casting, because findChildViewById searches
      // only below rootView and would not match it.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerView;
      View drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }
      // The drawer content gets its own binding once the view is known to exist, so callers reach
      // its children through binding_drawerView rather than searching again.
      DrawerLayoutBinding binding_drawerView = DrawerLayoutBinding.bind(drawerView);

      id = R.id.nav_host_fragment_activity_main;
      RelativeLayout navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // rootView and drawerLayout refer to the same object, so getRoot() and the drawerLayout
      // field return one view.
      return new ActivityMainBinding((DrawerLayout) rootView, container, drawerLayout,
          binding_drawerView, navHostFragmentActivityMain, navView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
