/*
 * Binds the activity_start_page layout, exposing its images, the debug, release and set buttons,
 * four debugPayButton entries, an ipText field, an isPay checkbox and a testL layout as typed
 * fields. inflate creates the view tree and calls bind. bind resolves all thirteen children in
 * declaration order and builds the instance only when each one is present. Otherwise it throws
 * naming the first absent id, so a layout variant lacking any of these views, debug ones included,
 * cannot be bound.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class ActivityStartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final Button debugButton;

  @NonNull
  public final Button debugPayButton1;

  @NonNull
  public final Button debugPayButton2;

  @NonNull
  public final Button debugPayButton3;

  @NonNull
  public final Button debugPayButton4;

  @NonNull
  public final EditText ipText;

  @NonNull
  public final CheckBox isPay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button releaseButton;

  @NonNull
  public final Button setButton;

  @NonNull
  public final LinearLayout testL;

  @NonNull
  public final ImageView yt;

  private ActivityStartPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull Button debugButton, @NonNull Button debugPayButton1, @NonNull Button debugPayButton2,
      @NonNull Button debugPayButton3, @NonNull Button debugPayButton4, @NonNull EditText ipText,
      @NonNull CheckBox isPay, @NonNull ImageView logo, @NonNull Button releaseButton,
      @NonNull Button setButton, @NonNull LinearLayout testL, @NonNull ImageView yt) {
    this.rootView = rootView;
    this.bg = bg;
    this.debugButton = debugButton;
    this.debugPayButton1 = debugPayButton1;
    this.debugPayButton2 = debugPayButton2;
    this.debugPayButton3 = debugPayButton3;
    this.debugPayButton4 = debugPayButton4;
    this.ipText = ipText;
    this.isPay = isPay;
    this.logo = logo;
    this.releaseButton = releaseButton;
    this.setButton = setButton;
    this.testL = testL;
    this.yt = yt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that root is the layout's ConstraintLayout. Passing true here would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block is left by break as soon as a lookup returns null. The id assigned just before
    // that lookup then feeds getResourceName for the message. For example, with every view present
    // except isPay, the lookups through ipText succeed and the exception names isPay.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.debugButton;
      Button debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.debugPayButton1;
      Button debugPayButton1 = ViewBindings.findChildViewById(rootView, id);
      if (debugPayButton1 == null) {
        break missingId;
      }

      id = R.id.debugPayButton2;
      Button debugPayButton2 = ViewBindings.findChildViewById(rootView, id);
      if (debugPayButton2 == null) {
        break missingId;
      }

      id = R.id.debugPayButton3;
      Button debugPayButton3 = ViewBindings.findChildViewById(rootView, id);
      if (debugPayButton3 == null) {
        break missingId;
      }

      id = R.id.debugPayButton4;
      // All four debugPayButton views are required like every other child. Removing one from the
      // layout makes bind throw rather than leave that field null.
      Button debugPayButton4 = ViewBindings.findChildViewById(rootView, id);
      if (debugPayButton4 == null) {
        break missingId;
      }

      id = R.id.ipText;
      EditText ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.isPay;
      CheckBox isPay = ViewBindings.findChildViewById(rootView, id);
      if (isPay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.releaseButton;
      Button releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.setButton;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.testL;
      LinearLayout testL = ViewBindings.findChildViewById(rootView, id);
      if (testL == null) {
        break missingId;
      }

      id = R.id.yt;
      ImageView yt = ViewBindings.findChildViewById(rootView, id);
      if (yt == null) {
        break missingId;
      }

      // Eight arguments are Buttons or ImageViews, so the compiler cannot catch a reordering. The
      // order must follow the constructor's parameter list. The root cast also requires the
      // layout's top view to be a ConstraintLayout.
      return new ActivityStartPageBinding((ConstraintLayout) rootView, bg, debugButton,
          debugPayButton1, debugPayButton2, debugPayButton3, debugPayButton4, ipText, isPay, logo,
          releaseButton, setButton, testL, yt);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
