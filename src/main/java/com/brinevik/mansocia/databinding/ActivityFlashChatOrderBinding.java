/*
 * Binds the activity_flash_chat_order layout. bind checks for the required views under a
 * LinearLayout root, wraps the two included layouts in their own binding classes, and returns an
 * instance only when all of them are present. inflate builds the tree from the layout resource and
 * then defers to bind, so both entry points apply the same checks.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brinevik.mansocia.R;

public final class ActivityFlashChatOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id emptyFlashView, built in bind before any later lookup
   * runs.
   */
  @NonNull
  public final EmptyFlashChatBinding emptyFlashView;

  @NonNull
  public final ActivityHeaderLayoutTBinding headerLayout;

  /**
   * Same object as rootView; bind assigns both from the root it receives.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityFlashChatOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyFlashChatBinding emptyFlashView,
      @NonNull ActivityHeaderLayoutTBinding headerLayout, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyFlashView = emptyFlashView;
    this.headerLayout = headerLayout;
    this.main = main;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies the layout params; attachment happens separately below,
    // only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flash_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashChatOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // After a break, the views later in this order are never searched, so only the first missing
    // id is reported.
    missingId: {
      id = R.id.emptyFlashView;
      View emptyFlashView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFlashView == null) {
        break missingId;
      }
      EmptyFlashChatBinding binding_emptyFlashView = EmptyFlashChatBinding.bind(emptyFlashView);

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // A header missing backImage or headerTitle makes ActivityHeaderLayoutTBinding.bind throw
      // before recyclerView is looked up.
      ActivityHeaderLayoutTBinding binding_headerLayout = ActivityHeaderLayoutTBinding.bind(headerLayout);

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // SmartRefreshLayout comes from the com.scwang.smart.refresh library; a view with this id of
      // another type fails with ClassCastException at this assignment.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityFlashChatOrderBinding((LinearLayout) rootView, binding_emptyFlashView,
          binding_headerLayout, main, recyclerView, smartRefreshLayout);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
