/*
 * Wraps R.layout.home_left_fragment, whose RelativeLayout root contains a SmartRefreshLayout and a
 * ByRecyclerView. inflate creates the tree and bind resolves both children by ID, throwing
 * NullPointerException that names the first absent one, so code holding an instance can use
 * recyclerView and smartRefreshLayout without null checks.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevik.mansocia.R;

import me.jingbin.library.ByRecyclerView;

public final class HomeLeftFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by searching the subtree under rootView rather than only its direct children, so it may
   * sit inside smartRefreshLayout or any other nested group.
   */
  @NonNull
  public final ByRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private HomeLeftFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ByRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLeftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent; layout_ attributes on the root are ignored in
    // this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLeftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_left_fragment, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLeftFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must itself be a RelativeLayout or the
      // cast throws.
      return new HomeLeftFragmentBinding((RelativeLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
