/*
 * Wraps the view_height_picker layout: it holds its ConstraintLayout root, one NumberPicker and
 * two TextViews as final fields. Both inflate overloads end in bind, which finds each child by id
 * and builds the holder only once all three are present, so callers never see a partly filled
 * binding.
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

import com.shawnlin.numberpicker.NumberPicker;
import com.brinevik.mansocia.R;

public final class ViewHeightPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker height;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private ViewHeightPickerBinding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker height,
      @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.height = height;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself rather than
    // the parent, which is what bind expects; with attachToParent true the caller must pass a
    // non-null parent, or parent.addView throws.
    View root = inflater.inflate(R.layout.view_height_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeightPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup so that a miss leaves it naming the failed view. For
      // example, if ok is absent, the loop breaks with id equal to R.id.ok and title is never
      // searched.
      id = R.id.height;
      NumberPicker height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewHeightPickerBinding((ConstraintLayout) rootView, height, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
