/*
 * Binds the date dialog layout's three OptionWheelLayout widgets, three TextViews and root
 * ConstraintLayout to final fields. The inflate overloads build the tree from R.layout.date_dialog
 * and delegate to bind. bind looks up six children by ID in a fixed order and builds the object
 * only when all of them exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.brinevik.mansocia.R;

public final class DateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OptionWheelLayout dayWheel;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final OptionWheelLayout monWheel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView qx;

  @NonNull
  public final TextView title;

  @NonNull
  public final OptionWheelLayout yearWheel;

  private DateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull OptionWheelLayout dayWheel, @NonNull ConstraintLayout main,
      @NonNull OptionWheelLayout monWheel, @NonNull TextView ok, @NonNull TextView qx,
      @NonNull TextView title, @NonNull OptionWheelLayout yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.main = main;
    this.monWheel = monWheel;
    this.ok = ok;
    this.qx = qx;
    this.title = title;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the view is attached by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the lookup that failed. For example, when only qx is
    // absent, dayWheel, monWheel and ok succeed, id ends as R.id.qx, and the message names that
    // resource.
    missingId: {
      id = R.id.dayWheel;
      OptionWheelLayout dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      // Because the cast happens here rather than at construction, a root that is not a
      // ConstraintLayout fails with ClassCastException after dayWheel is found but before monWheel
      // is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.monWheel;
      OptionWheelLayout monWheel = ViewBindings.findChildViewById(rootView, id);
      if (monWheel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.qx;
      TextView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearWheel;
      OptionWheelLayout yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      return new DateDialogBinding((ConstraintLayout) rootView, dayWheel, main, monWheel, ok, qx,
          title, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
