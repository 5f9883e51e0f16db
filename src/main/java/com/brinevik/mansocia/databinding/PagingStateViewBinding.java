/*
 * Gives typed access to the three ViewStubs in the paging_state_view layout, whose root is a
 * FrameLayout. inflate builds the layout and hands its root to bind, which looks up each stub by
 * id and builds the binding only when all three exist; otherwise it throws, naming the first
 * missing one.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class PagingStateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Once a stub is inflated it removes itself from the tree and its layout takes its place, so
   * these fields then still refer to the detached stub, not the shown view.
   */
  @NonNull
  public final ViewStub emptyView;

  @NonNull
  public final ViewStub errorView;

  @NonNull
  public final ViewStub loadingView;

  private PagingStateViewBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyView,
      @NonNull ViewStub errorView, @NonNull ViewStub loadingView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; a true
    // attachToParent is handled below and needs a non-null parent.
    View root = inflater.inflate(R.layout.paging_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingStateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      ViewStub emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ViewStub errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ViewStub loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new PagingStateViewBinding((FrameLayout) rootView, emptyView, errorView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
