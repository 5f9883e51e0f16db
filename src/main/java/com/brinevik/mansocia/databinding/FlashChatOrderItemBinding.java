/*
 * Wraps the flash_chat_order_item layout, a LinearLayout whose four TextViews are flashChatTime,
 * flashChatTimes, orderId and orderStatus. inflate builds the tree and bind resolves the four
 * children by id. The private constructor is reached only after all four are found, so none of the
 * fields is null.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class FlashChatOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flashChatTime;

  /**
   * A separate view from flashChatTime, looked up under its own id R.id.flashChatTimes; the two
   * names differ only by the trailing s.
   */
  @NonNull
  public final TextView flashChatTimes;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  private FlashChatOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flashChatTime, @NonNull TextView flashChatTimes, @NonNull TextView orderId,
      @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.flashChatTime = flashChatTime;
    this.flashChatTimes = flashChatTimes;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashChatOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params to the inflater. When attachToParent is true the root is
   * added with addView, which needs a non-null parent.
   */
  @NonNull
  public static FlashChatOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flash_chat_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the id of the first missing view stays in id. The root is cast
   * to LinearLayout only once all four are found.
   */
  @NonNull
  public static FlashChatOrderItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.flashChatTime;
      TextView flashChatTime = ViewBindings.findChildViewById(rootView, id);
      if (flashChatTime == null) {
        break missingId;
      }

      id = R.id.flashChatTimes;
      TextView flashChatTimes = ViewBindings.findChildViewById(rootView, id);
      if (flashChatTimes == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      return new FlashChatOrderItemBinding((LinearLayout) rootView, flashChatTime, flashChatTimes,
          orderId, orderStatus);
    }
    // Resolves the stored id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
