/*
 * Holds direct references to the views of the activity_flash_center layout, so callers can reach
 * them without their own id lookups. An instance comes from inflate, which builds the view tree
 * and passes its root to bind, or from bind on a tree that already exists. bind looks up each
 * required id under the root in a fixed order and wraps the two included sub-layouts in their own
 * binding classes. Only then does it call the private constructor, so a finished instance never
 * holds a null field. If any id is absent, bind throws instead of returning a partial binding.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

/**
 * Instances are immutable: every field is final and is set once from the views that bind found.
 */
public final class ActivityFlashCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLX;

  @NonNull
  public final LinearLayout NoFlashChat;

  @NonNull
  public final LinearLayout appX;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView chatExpreTime;

  @NonNull
  public final TextView chatExpreTime1;

  @NonNull
  public final TextView chatTimes;

  @NonNull
  public final TextView chatTimes1;

  /**
   * Holds a nested binding for the view with id emptyFlashView rather than the raw View, so that
   * view's children are reached through this object.
   */
  @NonNull
  public final EmptyFlashChatBinding emptyFlashView;

  @NonNull
  public final LinearLayout haveFlashChat;

  /**
   * Nested binding built by ActivityHeaderLayoutTBinding.bind, which gives access to that header's
   * backImage and headerTitle.
   */
  @NonNull
  public final ActivityHeaderLayoutTBinding headerLayout;

  @NonNull
  public final LinearLayout m1;

  @NonNull
  public final LinearLayout m2;

  @NonNull
  public final LinearLayout m3;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns both from the root it
   * is given.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView moreOrder;

  @NonNull
  public final TextView n1;

  @NonNull
  public final TextView n2;

  @NonNull
  public final TextView n3;

  @NonNull
  public final AppCompatButton openFlashChatButton;

  @NonNull
  public final AppCompatButton openFlashChatButton1;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final TextView p1;

  @NonNull
  public final TextView p2;

  @NonNull
  public final TextView p3;

  @NonNull
  public final AppCompatButton payFLashChat;

  @NonNull
  public final AppCompatButton payFLashChatButton;

  @NonNull
  public final RelativeLayout payFLashChatL;

  @NonNull
  public final LinearLayout toAboutActivity;

  @NonNull
  public final CheckBox xyC;

  @NonNull
  public final TextView xyT;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind to have rejected nulls.
   */
  private ActivityFlashCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLX,
      @NonNull LinearLayout NoFlashChat, @NonNull LinearLayout appX, @NonNull TextView c1,
      @NonNull TextView c2, @NonNull TextView c3, @NonNull TextView chatExpreTime,
      @NonNull TextView chatExpreTime1, @NonNull TextView chatTimes, @NonNull TextView chatTimes1,
      @NonNull EmptyFlashChatBinding emptyFlashView, @NonNull LinearLayout haveFlashChat,
      @NonNull ActivityHeaderLayoutTBinding headerLayout, @NonNull LinearLayout m1,
      @NonNull LinearLayout m2, @NonNull LinearLayout m3, @NonNull LinearLayout main,
      @NonNull TextView moreOrder, @NonNull TextView n1, @NonNull TextView n2, @NonNull TextView n3,
      @NonNull AppCompatButton openFlashChatButton, @NonNull AppCompatButton openFlashChatButton1,
      @NonNull RecyclerView orderRecyclerView, @NonNull TextView p1, @NonNull TextView p2,
      @NonNull TextView p3, @NonNull AppCompatButton payFLashChat,
      @NonNull AppCompatButton payFLashChatButton, @NonNull RelativeLayout payFLashChatL,
      @NonNull LinearLayout toAboutActivity, @NonNull CheckBox xyC, @NonNull TextView xyT) {
    this.rootView = rootView;
    this.LLX = LLX;
    this.NoFlashChat = NoFlashChat;
    this.appX = appX;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.chatExpreTime = chatExpreTime;
    this.chatExpreTime1 = chatExpreTime1;
    this.chatTimes = chatTimes;
    this.chatTimes1 = chatTimes1;
    this.emptyFlashView = emptyFlashView;
    this.haveFlashChat = haveFlashChat;
    this.headerLayout = headerLayout;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.main = main;
    this.moreOrder = moreOrder;
    this.n1 = n1;
    this.n2 = n2;
    this.n3 = n3;
    this.openFlashChatButton = openFlashChatButton;
    this.openFlashChatButton1 = openFlashChatButton1;
    this.orderRecyclerView = orderRecyclerView;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.payFLashChat = payFLashChat;
    this.payFLashChatButton = payFLashChatButton;
    this.payFLashChatL = payFLashChatL;
    this.toAboutActivity = toAboutActivity;
    this.xyC = xyC;
    this.xyT = xyT;
  }

  /**
   * Returns the LinearLayout root that bind received, which is the same object as main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a tree with no parent: no parent layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityFlashCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater use the parent to build the
    // root's layout params, while attachment is left to the next step.
    View root = inflater.inflate(R.layout.activity_flash_center, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the single-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that holds every listed id among its descendants; the
   * root is cast, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public static ActivityFlashCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if c2 is absent, id still equals R.id.c2 when control reaches the throw below,
    // and the views later in the list are never searched.
    missingId: {
      id = R.id.LLX;
      LinearLayout LLX = ViewBindings.findChildViewById(rootView, id);
      if (LLX == null) {
        break missingId;
      }

      id = R.id.NoFlashChat;
      LinearLayout NoFlashChat = ViewBindings.findChildViewById(rootView, id);
      if (NoFlashChat == null) {
        break missingId;
      }

      id = R.id.appX;
      LinearLayout appX = ViewBindings.findChildViewById(rootView, id);
      if (appX == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.chatExpreTime;
      TextView chatExpreTime = ViewBindings.findChildViewById(rootView, id);
      if (chatExpreTime == null) {
        break missingId;
      }

      id = R.id.chatExpreTime1;
      TextView chatExpreTime1 = ViewBindings.findChildViewById(rootView, id);
      if (chatExpreTime1 == null) {
        break missingId;
      }

      id = R.id.chatTimes;
      TextView chatTimes = ViewBindings.findChildViewById(rootView, id);
      if (chatTimes == null) {
        break missingId;
      }

      id = R.id.chatTimes1;
      TextView chatTimes1 = ViewBindings.findChildViewById(rootView, id);
      if (chatTimes1 == null) {
        break missingId;
      }

      // Found as a plain View because its contents belong to another layout; it is wrapped in the
      // next step.
      id = R.id.emptyFlashView;
      View emptyFlashView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFlashView == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so anything thrown from this nested
      // bind surfaces before ids such as haveFlashChat are checked.
      EmptyFlashChatBinding binding_emptyFlashView = EmptyFlashChatBinding.bind(emptyFlashView);

      id = R.id.haveFlashChat;
      LinearLayout haveFlashChat = ViewBindings.findChildViewById(rootView, id);
      if (haveFlashChat == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // ActivityHeaderLayoutTBinding.bind throws its own NullPointerException if the header lacks
      // backImage or headerTitle, and that exception leaves this method directly rather than
      // through the missingId label.
      ActivityHeaderLayoutTBinding binding_headerLayout = ActivityHeaderLayoutTBinding.bind(headerLayout);

      id = R.id.m1;
      LinearLayout m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      LinearLayout m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      LinearLayout m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself, cast to LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.moreOrder;
      TextView moreOrder = ViewBindings.findChildViewById(rootView, id);
      if (moreOrder == null) {
        break missingId;
      }

      id = R.id.n1;
      TextView n1 = ViewBindings.findChildViewById(rootView, id);
      if (n1 == null) {
        break missingId;
      }

      id = R.id.n2;
      TextView n2 = ViewBindings.findChildViewById(rootView, id);
      if (n2 == null) {
        break missingId;
      }

      id = R.id.n3;
      TextView n3 = ViewBindings.findChildViewById(rootView, id);
      if (n3 == null) {
        break missingId;
      }

      id = R.id.openFlashChatButton;
      AppCompatButton openFlashChatButton = ViewBindings.findChildViewById(rootView, id);
      if (openFlashChatButton == null) {
        break missingId;
      }

      id = R.id.openFlashChatButton1;
      AppCompatButton openFlashChatButton1 = ViewBindings.findChildViewById(rootView, id);
      if (openFlashChatButton1 == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.payFLashChat;
      AppCompatButton payFLashChat = ViewBindings.findChildViewById(rootView, id);
      if (payFLashChat == null) {
        break missingId;
      }

      id = R.id.payFLashChatButton;
      AppCompatButton payFLashChatButton = ViewBindings.findChildViewById(rootView, id);
      if (payFLashChatButton == null) {
        break missingId;
      }

      id = R.id.payFLashChatL;
      RelativeLayout payFLashChatL = ViewBindings.findChildViewById(rootView, id);
      if (payFLashChatL == null) {
        break missingId;
      }

      id = R.id.toAboutActivity;
      LinearLayout toAboutActivity = ViewBindings.findChildViewById(rootView, id);
      if (toAboutActivity == null) {
        break missingId;
      }

      id = R.id.xyC;
      CheckBox xyC = ViewBindings.findChildViewById(rootView, id);
      if (xyC == null) {
        break missingId;
      }

      id = R.id.xyT;
      TextView xyT = ViewBindings.findChildViewById(rootView, id);
      if (xyT == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here for the rootView
      // field, alongside main.
      return new ActivityFlashCenterBinding((LinearLayout) rootView, LLX, NoFlashChat, appX, c1,
          c2, c3, chatExpreTime, chatExpreTime1, chatTimes, chatTimes1, binding_emptyFlashView,
          haveFlashChat, binding_headerLayout, m1, m2, m3, main, moreOrder, n1, n2, n3,
          openFlashChatButton, openFlashChatButton1, orderRecyclerView, p1, p2, p3, payFLashChat,
          payFLashChatButton, payFLashChatL, toAboutActivity, xyC, xyT);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required non-null view could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
