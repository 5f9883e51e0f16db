/*
 * Wraps the edit_infp_flow_item layout, whose root is itself a single TextView, so there are no
 * child lookups: inflate builds the view and bind casts it.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevik.mansocia.R;

public final class EditInfpFlowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flowText;

  private EditInfpFlowItemBinding(@NonNull TextView rootView, @NonNull TextView flowText) {
    this.rootView = rootView;
    this.flowText = flowText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInfpFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfpFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_infp_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfpFlowItemBinding bind(@NonNull View rootView) {
    // With no id lookup to fail on, this explicit check is what fails fast, giving a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flowText is the root itself, so flowText and getRoot() return the same TextView; a root of
    // another type fails here with ClassCastException.
    TextView flowText = (TextView) rootView;

    return new EditInfpFlowItemBinding((TextView) rootView, flowText);
  }
}
