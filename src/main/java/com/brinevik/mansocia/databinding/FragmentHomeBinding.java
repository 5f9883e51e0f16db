/*
 * Gives typed access to the fragment_home layout: a LinearLayout root with a toolbar, a
 * RecyclerView, a ViewPager2, text and layout views, and two included layouts. The included
 * layouts are bound as HomeToplayoutItem1Binding and HomeToplayoutItem2Binding. inflate builds the
 * tree and hands the root to bind. bind finds every child by id in field order, binds the two
 * included views through their own classes, and throws naming the first id it cannot find.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.brinevik.mansocia.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flashChatView;

  @NonNull
  public final TextView flashText;

  @NonNull
  public final TextView openFlashChatDialog;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tab1 and tab2 are nested bindings, each wrapping the view found under its matching id.
   */
  @NonNull
  public final HomeToplayoutItem1Binding tab1;

  @NonNull
  public final HomeToplayoutItem2Binding tab2;

  @NonNull
  public final LinearLayout toFlashChat;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Found under the resource entry view_pager2, which differs from this field's name and from the
   * viewPager2 id used in the dashboard layout.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Called only from bind, once every lookup and nested bind has succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flashChatView, @NonNull TextView flashText,
      @NonNull TextView openFlashChatDialog, @NonNull RecyclerView recyclerView,
      @NonNull HomeToplayoutItem1Binding tab1, @NonNull HomeToplayoutItem2Binding tab2,
      @NonNull LinearLayout toFlashChat, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flashChatView = flashChatView;
    this.flashText = flashText;
    this.openFlashChatDialog = openFlashChatDialog;
    this.recyclerView = recyclerView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.toFlashChat = toFlashChat;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater is told not to attach the view,
   * and addView does it here instead.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the first
    // missing view for the message below.
    missingId: {
      id = R.id.flashChatView;
      LinearLayout flashChatView = ViewBindings.findChildViewById(rootView, id);
      if (flashChatView == null) {
        break missingId;
      }

      id = R.id.flashText;
      TextView flashText = ViewBindings.findChildViewById(rootView, id);
      if (flashText == null) {
        break missingId;
      }

      id = R.id.openFlashChatDialog;
      TextView openFlashChatDialog = ViewBindings.findChildViewById(rootView, id);
      if (openFlashChatDialog == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab1;
      // Each included view is fetched as a plain View and passed to its own binding's bind. If
      // that nested bind throws, the remaining ids here are never checked.
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }
      HomeToplayoutItem1Binding binding_tab1 = HomeToplayoutItem1Binding.bind(tab1);

      id = R.id.tab2;
      View tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }
      HomeToplayoutItem2Binding binding_tab2 = HomeToplayoutItem2Binding.bind(tab2);

      id = R.id.toFlashChat;
      LinearLayout toFlashChat = ViewBindings.findChildViewById(rootView, id);
      if (toFlashChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constant is view_pager2, so renaming the layout id means changing this lookup, not the
      // field.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, flashChatView, flashText,
          openFlashChatDialog, recyclerView, binding_tab1, binding_tab2, toFlashChat, toolbar,
          viewPager2);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
