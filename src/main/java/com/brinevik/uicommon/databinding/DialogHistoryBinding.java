/*
 * Binds the history dialog layout's cancel text and ok text to typed fields. inflate builds the
 * layout root, and bind finds both children by id before creating the binding. A missing child is
 * reported by resource name in a NullPointerException, so a returned binding never holds null.
 */
package com.brinevik.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.uicommon.R;

public final class DialogHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView ok;

  private DialogHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root rather than the parent.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The layout id cancel_button maps to the field cancelButton; renaming either side requires
      // the other to match.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The dialog layout root has to be a LinearLayout, or this cast throws.
      return new DialogHistoryBinding((LinearLayout) rootView, cancelButton, ok);
    }
    // id is the first failing id, cancel_button being checked before ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
