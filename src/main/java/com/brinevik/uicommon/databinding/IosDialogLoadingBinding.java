/*
 * Binds the loading dialog layout's progress bar and hint text to typed fields. Either inflate
 * overload produces the layout root, and bind looks up both children by id before building the
 * instance. If either is absent, bind throws a NullPointerException naming that resource, so a
 * binding is returned only with both views present.
 */
package com.brinevik.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.uicommon.R;

public final class IosDialogLoadingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvIosLoadingDialogHint;

  private IosDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvIosLoadingDialogHint) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvIosLoadingDialogHint = tvIosLoadingDialogHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout parameters on the root element are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflated view, not the parent, reaches bind; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.ios_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosDialogLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id tv_ios_loading_dialog_hint maps to the field tvIosLoadingDialogHint, so the two
      // must be kept matching.
      id = R.id.tv_ios_loading_dialog_hint;
      TextView tvIosLoadingDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIosLoadingDialogHint == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new IosDialogLoadingBinding((LinearLayout) rootView, progressBar, tvIosLoadingDialogHint);
    }
    // Holds the progressBar id if that lookup failed, otherwise the hint id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
