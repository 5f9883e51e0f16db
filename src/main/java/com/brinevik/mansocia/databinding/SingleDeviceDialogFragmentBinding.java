/*
 * Binds the single_device_dialog_fragment layout. It has the same view ids and types as
 * PermissionLcoalDialogBinding (agreeButton, exitAPP and xyT under a LinearLayout root), but
 * inflates a different layout. inflate builds the tree and passes it to bind, which resolves the
 * three children by id and stores them in final fields. Callers then use those fields instead of
 * searching the tree.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class SingleDeviceDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns whatever view has R.id.agreeButton here; if that view is not an AppCompatButton,
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final TextView exitAPP;

  @NonNull
  public final TextView xyT;

  private SingleDeviceDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton agreeButton, @NonNull TextView exitAPP, @NonNull TextView xyT) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.exitAPP = exitAPP;
    this.xyT = xyT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDeviceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDeviceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so inflate returns the layout
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.single_device_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDeviceDialogFragmentBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Checked in the order agreeButton, exitAPP, xyT. If exitAPP and xyT were both missing, the
      // exception would name exitAPP.
      id = R.id.agreeButton;
      AppCompatButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.exitAPP;
      TextView exitAPP = ViewBindings.findChildViewById(rootView, id);
      if (exitAPP == null) {
        break missingId;
      }

      id = R.id.xyT;
      TextView xyT = ViewBindings.findChildViewById(rootView, id);
      if (xyT == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new SingleDeviceDialogFragmentBinding((LinearLayout) rootView, agreeButton, exitAPP,
          xyT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
