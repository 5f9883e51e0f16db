/*
 * Binds the unseal request layout to thirteen typed fields: header views, phone and reason inputs,
 * a submit text, three pairs of image views and an extra text. Either inflate overload creates the
 * layout root and passes it to bind. bind looks each child up by id in declaration order and calls
 * the private constructor only if all of them are present. The first missing id is turned into its
 * resource name and thrown as a NullPointerException. After construction, the binding keeps no
 * state besides these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.uicommon.R;

public final class ActivityUnsealInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Typed as a TextView, not the AppCompatButton used by the report details binding, so only
   * TextView members are available through this field.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editRepostReason;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout m1;

  @NonNull
  public final RelativeLayout m2;

  @NonNull
  public final RelativeLayout m3;

  @NonNull
  public final ShapedImageView sm1;

  @NonNull
  public final ShapedImageView sm2;

  @NonNull
  public final ShapedImageView sm3;

  @NonNull
  public final LinearLayout ssImage;

  @NonNull
  public final TextView text;

  /**
   * Reached only from bind, after each of the thirteen child views has been confirmed non-null.
   */
  private ActivityUnsealInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView button, @NonNull EditText editPhone, @NonNull EditText editRepostReason,
      @NonNull TextView headerTitle, @NonNull RelativeLayout m1, @NonNull RelativeLayout m2,
      @NonNull RelativeLayout m3, @NonNull ShapedImageView sm1, @NonNull ShapedImageView sm2,
      @NonNull ShapedImageView sm3, @NonNull LinearLayout ssImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.button = button;
    this.editPhone = editPhone;
    this.editRepostReason = editRepostReason;
    this.headerTitle = headerTitle;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.sm1 = sm1;
    this.sm2 = sm2;
    this.sm3 = sm3;
    this.ssImage = ssImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root element's layout parameters unresolved; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects;
    // attachment is done afterwards with addView. When attachToParent is true, a null parent makes
    // that addView call throw.
    View root = inflater.inflate(R.layout.activity_unseal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsealInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each check assigns id before searching, so the break leaves the failing id behind. If both
    // editPhone and text are missing, editPhone is reported because it comes earlier.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all lookups succeed.
      return new ActivityUnsealInfoBinding((LinearLayout) rootView, backImage, button, editPhone,
          editRepostReason, headerTitle, m1, m2, m3, sm1, sm2, sm3, ssImage, text);
    }
    // Only reachable by a break from one of the thirteen checks above; the resource name makes the
    // message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
