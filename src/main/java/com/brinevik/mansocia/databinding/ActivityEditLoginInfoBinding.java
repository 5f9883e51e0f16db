/*
 * Binds the views of the activity_edit_login_info layout, rooted in a ConstraintLayout, to typed
 * fields: three TagFlowLayouts, a ShapedImageView, text and edit fields, several LinearLayouts and
 * a button. Callers either use an inflate method, which builds the tree and passes its root to
 * bind, or call bind on an existing root. bind resolves thirteen required children in the order
 * the fields are declared and constructs the object only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityEditLoginInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout1;

  @NonNull
  public final TagFlowLayout flowLayout2;

  @NonNull
  public final TagFlowLayout flowLayout3;

  @NonNull
  public final ShapedImageView headerImage;

  @NonNull
  public final TextView infoDate;

  @NonNull
  public final TextView infoHeight;

  @NonNull
  public final TextView infoWeight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Typed as LinearLayout despite its name, so only LinearLayout and View methods apply without a
   * cast.
   */
  @NonNull
  public final LinearLayout loadHeaderButton;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * An EditText here, whereas the dashboard binding's nickName is a TextView; the two fields share
   * a name but come from different layouts.
   */
  @NonNull
  public final EditText nickName;

  /**
   * Reached only from bind, so all thirteen public fields are non-null once an instance exists.
   */
  private ActivityEditLoginInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout1, @NonNull TagFlowLayout flowLayout2,
      @NonNull TagFlowLayout flowLayout3, @NonNull ShapedImageView headerImage,
      @NonNull TextView infoDate, @NonNull TextView infoHeight, @NonNull TextView infoWeight,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout loadHeaderButton, @NonNull AppCompatButton loginButton,
      @NonNull EditText nickName) {
    this.rootView = rootView;
    this.flowLayout1 = flowLayout1;
    this.flowLayout2 = flowLayout2;
    this.flowLayout3 = flowLayout3;
    this.headerImage = headerImage;
    this.infoDate = infoDate;
    this.infoHeight = infoHeight;
    this.infoWeight = infoWeight;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.loadHeaderButton = loadHeaderButton;
    this.loginButton = loginButton;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityEditLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; keeping attachToRoot false makes inflate
    // return the layout's own root for bind, and a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.activity_edit_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root of this layout and inspects only its descendants.
   */
  @NonNull
  public static ActivityEditLoginInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A break jumps past the return with id set to the failing resource; lookup order decides
    // which id is named when several are absent, e.g. flowLayout2 before nickName.
    missingId: {
      id = R.id.flowLayout1;
      TagFlowLayout flowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout1 == null) {
        break missingId;
      }

      id = R.id.flowLayout2;
      TagFlowLayout flowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout2 == null) {
        break missingId;
      }

      id = R.id.flowLayout3;
      TagFlowLayout flowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout3 == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ShapedImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.infoDate;
      TextView infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.infoHeight;
      TextView infoHeight = ViewBindings.findChildViewById(rootView, id);
      if (infoHeight == null) {
        break missingId;
      }

      id = R.id.infoWeight;
      TextView infoWeight = ViewBindings.findChildViewById(rootView, id);
      if (infoWeight == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.loadHeaderButton;
      LinearLayout loadHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loadHeaderButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.nickName;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after all thirteen lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new ActivityEditLoginInfoBinding((ConstraintLayout) rootView, flowLayout1, flowLayout2,
          flowLayout3, headerImage, infoDate, infoHeight, infoWeight, ll1, ll2, ll3,
          loadHeaderButton, loginButton, nickName);
    }
    // Converts the failing numeric id into its resource name, so the exception text reads with a
    // suffix like id/ll3 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
