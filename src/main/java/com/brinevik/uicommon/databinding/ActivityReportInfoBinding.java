/*
 * Binds the report details layout, with its header, reason input, submit button, counter text and
 * three pairs of image views, to thirteen typed fields. Both inflate overloads create the layout
 * root and pass it to bind. bind looks up each child by id and constructs the binding only after
 * every lookup succeeds. If any child is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning a partly filled binding. Nothing is stored beyond the root
 * and these final view references.
 */
package com.brinevik.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.uicommon.R;

public final class ActivityReportInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText editRepostReason;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView imageLength;

  @NonNull
  public final RelativeLayout m1;

  @NonNull
  public final RelativeLayout m2;

  @NonNull
  public final RelativeLayout m3;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ShapedImageView sm1;

  @NonNull
  public final ShapedImageView sm2;

  @NonNull
  public final ShapedImageView sm3;

  @NonNull
  public final LinearLayout ssImage;

  /**
   * Only bind calls this, after confirming that none of the thirteen child views is null.
   */
  private ActivityReportInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull AppCompatButton button, @NonNull EditText editRepostReason,
      @NonNull TextView headerTitle, @NonNull TextView imageLength, @NonNull RelativeLayout m1,
      @NonNull RelativeLayout m2, @NonNull RelativeLayout m3, @NonNull TextView reportTitle,
      @NonNull ShapedImageView sm1, @NonNull ShapedImageView sm2, @NonNull ShapedImageView sm3,
      @NonNull LinearLayout ssImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.button = button;
    this.editRepostReason = editRepostReason;
    this.headerTitle = headerTitle;
    this.imageLength = imageLength;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.reportTitle = reportTitle;
    this.sm1 = sm1;
    this.sm2 = sm2;
    this.sm3 = sm3;
    this.ssImage = ssImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so attributes such as layout width on the layout's root element are not
   * applied against a container; prefer the overload with a parent when one exists.
   */
  @NonNull
  public static ActivityReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so that bind always receives the layout root;
    // inflating with true would make LayoutInflater return the parent instead. When attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_report_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The thirteen checks run top to bottom and each one overwrites id first. A layout missing
    // both editRepostReason and ssImage therefore reports editRepostReason.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.button;
      // The view with this id must be an AppCompatButton or a subclass; a plain view with the same
      // id would fail the implicit cast at assignment.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editRepostReason;
      EditText editRepostReason = ViewBindings.findChildViewById(rootView, id);
      if (editRepostReason == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imageLength;
      TextView imageLength = ViewBindings.findChildViewById(rootView, id);
      if (imageLength == null) {
        break missingId;
      }

      id = R.id.m1;
      RelativeLayout m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      RelativeLayout m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      RelativeLayout m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.sm1;
      ShapedImageView sm1 = ViewBindings.findChildViewById(rootView, id);
      if (sm1 == null) {
        break missingId;
      }

      id = R.id.sm2;
      ShapedImageView sm2 = ViewBindings.findChildViewById(rootView, id);
      if (sm2 == null) {
        break missingId;
      }

      id = R.id.sm3;
      ShapedImageView sm3 = ViewBindings.findChildViewById(rootView, id);
      if (sm3 == null) {
        break missingId;
      }

      id = R.id.ssImage;
      LinearLayout ssImage = ViewBindings.findChildViewById(rootView, id);
      if (ssImage == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; otherwise this cast throws ClassCastException even
      // though every child was present.
      return new ActivityReportInfoBinding((LinearLayout) rootView, backImage, button,
          editRepostReason, headerTitle, imageLength, m1, m2, m3, reportTitle, sm1, sm2, sm3,
          ssImage);
    }
    // Only a break reaches this point, so id names the view that was not found, and the message
    // carries its full resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
