/*
 * Gives typed access to the twelve child views of the nearby_choice_dialog_fragment layout: a
 * close image, an OK text view, a TagFlowLayout, four RangeSeekBar and TextView pairs, and a
 * SwitchButton. An instance comes from inflate, which builds the layout and hands its root to
 * bind, or from bind directly on a tree already inflated. bind looks up every view by id and calls
 * the private constructor only when all are found. As a result, each public field of a built
 * binding holds a view and never changes, and getRoot returns the LinearLayout at the top.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.brinevik.mansocia.R;
import com.brinevik.rangeseekbar.RangeSeekBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class NearbyChoiceDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TagFlowLayout flowLayout1;

  @NonNull
  public final RangeSeekBar heightSeekBar;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RangeSeekBar roleSeekBar;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final RangeSeekBar weightSeekBar;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final RangeSeekBar yearSeekBar;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final SwitchButton yinsiSwitchButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private NearbyChoiceDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TagFlowLayout flowLayout1,
      @NonNull RangeSeekBar heightSeekBar, @NonNull TextView heightText,
      @NonNull TextView okButton, @NonNull RangeSeekBar roleSeekBar, @NonNull TextView roleText,
      @NonNull RangeSeekBar weightSeekBar, @NonNull TextView weightText,
      @NonNull RangeSeekBar yearSeekBar, @NonNull TextView yearText,
      @NonNull SwitchButton yinsiSwitchButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flowLayout1 = flowLayout1;
    this.heightSeekBar = heightSeekBar;
    this.heightText = heightText;
    this.okButton = okButton;
    this.roleSeekBar = roleSeekBar;
    this.roleText = roleText;
    this.weightSeekBar = weightSeekBar;
    this.weightText = weightText;
    this.yearSeekBar = yearSeekBar;
    this.yearText = yearText;
    this.yinsiSwitchButton = yinsiSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyChoiceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not resolved against
    // any container, and the caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyChoiceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return the parent rather
    // than the layout root, and bind needs the root. The parent is still passed so the root's
    // layout params suit that container.
    View root = inflater.inflate(R.layout.nearby_choice_dialog_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyChoiceDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      // findChildViewById signals absence with null, which each check turns into a break; a view
      // found under this id but of another class throws ClassCastException at the assignment
      // instead.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flowLayout1;
      TagFlowLayout flowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout1 == null) {
        break missingId;
      }

      id = R.id.heightSeekBar;
      RangeSeekBar heightSeekBar = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order, so if heightSeekBar and yearText are both absent, the message
      // names heightSeekBar and yearText is never looked up.
      if (heightSeekBar == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.roleSeekBar;
      RangeSeekBar roleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (roleSeekBar == null) {
        break missingId;
      }

      id = R.id.roleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.weightSeekBar;
      RangeSeekBar weightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (weightSeekBar == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.yearSeekBar;
      RangeSeekBar yearSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (yearSeekBar == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.yinsiSwitchButton;
      SwitchButton yinsiSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (yinsiSwitchButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException even after every lookup passed.
      return new NearbyChoiceDialogFragmentBinding((LinearLayout) rootView, closeButton,
          flowLayout1, heightSeekBar, heightText, okButton, roleSeekBar, roleText, weightSeekBar,
          weightText, yearSeekBar, yearText, yinsiSwitchButton);
    }
    // getResourceName expands the numeric id to its package:type/entry form and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
