/*
 * Binds the system_message_adapter_item_view layout: a LinearLayout root holding two
 * ShapedImageView views (bigImg and head) and four text views (content, name, pview and title).
 * inflate builds the tree and hands it to bind, which looks up all six children by id and stores
 * them in final fields. The binding is created only when every one of the six is present, so none
 * of the fields is ever null.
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

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

public final class SystemMessageAdapterItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bigImg and head both use the ShapedImageView class from the shapedimageview library. Both are
   * required, so a layout without either one fails in bind.
   */
  @NonNull
  public final ShapedImageView bigImg;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapedImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pview;

  @NonNull
  public final TextView title;

  private SystemMessageAdapterItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView bigImg, @NonNull TextView content, @NonNull ShapedImageView head,
      @NonNull TextView name, @NonNull TextView pview, @NonNull TextView title) {
    this.rootView = rootView;
    this.bigImg = bigImg;
    this.content = content;
    this.head = head;
    this.name = name;
    this.pview = pview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params; attach stays false so inflate returns this layout's
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.system_message_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageAdapterItemViewBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Six lookups run in field order, from bigImg to title. If head and pview were both missing,
      // id would still hold R.id.head when the block is left, so head is the name reported.
      id = R.id.bigImg;
      ShapedImageView bigImg = ViewBindings.findChildViewById(rootView, id);
      if (bigImg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      ShapedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pview;
      TextView pview = ViewBindings.findChildViewById(rootView, id);
      if (pview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new SystemMessageAdapterItemViewBinding((LinearLayout) rootView, bigImg, content, head,
          name, pview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
