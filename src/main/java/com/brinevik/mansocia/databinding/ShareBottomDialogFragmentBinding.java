/*
 * Binds the share_bottom_dialog_fragment layout, whose LinearLayout root holds five LinearLayout
 * children: qqButton, remarkButton, reportButton, wxButton and wxCButton. inflate builds the tree
 * and delegates to bind, which finds each child by id and builds the binding only when all five
 * exist. Callers reach the children through the public final fields, which stay fixed for the life
 * of the binding.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class ShareBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is typed as a LinearLayout rather than a Button, so anything a caller
   * attaches to it acts on the whole container view.
   */
  @NonNull
  public final LinearLayout qqButton;

  @NonNull
  public final LinearLayout remarkButton;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final LinearLayout wxButton;

  @NonNull
  public final LinearLayout wxCButton;

  private ShareBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qqButton, @NonNull LinearLayout remarkButton,
      @NonNull LinearLayout reportButton, @NonNull LinearLayout wxButton,
      @NonNull LinearLayout wxCButton) {
    this.rootView = rootView;
    this.qqButton = qqButton;
    this.remarkButton = remarkButton;
    this.reportButton = reportButton;
    this.wxButton = wxButton;
    this.wxCButton = wxCButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; attaching happens below so bind receives the
    // layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.share_bottom_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomDialogFragmentBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // The five lookups run in field order. With remarkButton and wxButton both absent, id still
      // holds R.id.remarkButton when the block is left, so only that name is reported.
      id = R.id.qqButton;
      LinearLayout qqButton = ViewBindings.findChildViewById(rootView, id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.remarkButton;
      LinearLayout remarkButton = ViewBindings.findChildViewById(rootView, id);
      if (remarkButton == null) {
        break missingId;
      }

      id = R.id.reportButton;
      LinearLayout reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.wxButton;
      LinearLayout wxButton = ViewBindings.findChildViewById(rootView, id);
      if (wxButton == null) {
        break missingId;
      }

      id = R.id.wxCButton;
      LinearLayout wxCButton = ViewBindings.findChildViewById(rootView, id);
      if (wxCButton == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ShareBottomDialogFragmentBinding((LinearLayout) rootView, qqButton, remarkButton,
          reportButton, wxButton, wxCButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
