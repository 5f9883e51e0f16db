/*
 * Binds the dialog_pay_flash_chat layout's sixteen required children, under a RelativeLayout root,
 * to public final fields. The inflate overloads create the tree and pass it to bind. bind searches
 * for each child by ID in declaration order and constructs the object only once every search has
 * returned a view. Because the fields are final and the constructor is private, a binding exists
 * only in a fully populated state. A missing child instead yields a NullPointerException carrying
 * that child's resource name.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;

public final class DialogPayFlashChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout m1;

  @NonNull
  public final LinearLayout m2;

  @NonNull
  public final LinearLayout m3;

  @NonNull
  public final TextView n1;

  @NonNull
  public final TextView n2;

  @NonNull
  public final TextView n3;

  @NonNull
  public final TextView p1;

  @NonNull
  public final TextView p2;

  @NonNull
  public final TextView p3;

  /**
   * The field name matches the ID R.id.payFLashChat exactly, capital L included; bind reads that
   * constant, so renaming the ID in the layout breaks the lookup below.
   */
  @NonNull
  public final AppCompatButton payFLashChat;

  @NonNull
  public final CheckBox xyC;

  @NonNull
  public final TextView xyT;

  /**
   * Only bind calls this, with arguments in field order, so the sixteen child parameters must stay
   * aligned with the lookups when views are added or removed.
   */
  private DialogPayFlashChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView c1,
      @NonNull TextView c2, @NonNull TextView c3, @NonNull ImageView closeButton,
      @NonNull LinearLayout m1, @NonNull LinearLayout m2, @NonNull LinearLayout m3,
      @NonNull TextView n1, @NonNull TextView n2, @NonNull TextView n3, @NonNull TextView p1,
      @NonNull TextView p2, @NonNull TextView p3, @NonNull AppCompatButton payFLashChat,
      @NonNull CheckBox xyC, @NonNull TextView xyT) {
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.closeButton = closeButton;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.n1 = n1;
    this.n2 = n2;
    this.n3 = n3;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.payFLashChat = payFLashChat;
    this.xyC = xyC;
    this.xyT = xyT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayFlashChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFlashChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate. The view is added with addView only when the
    // flag is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_flash_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFlashChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so on a break id names the view that was missing. For
    // example, if m2 and xyT are both absent, the search stops at m2 and only m2 is reported.
    missingId: {
      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.m1;
      LinearLayout m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      LinearLayout m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      LinearLayout m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.n1;
      TextView n1 = ViewBindings.findChildViewById(rootView, id);
      if (n1 == null) {
        break missingId;
      }

      id = R.id.n2;
      TextView n2 = ViewBindings.findChildViewById(rootView, id);
      if (n2 == null) {
        break missingId;
      }

      id = R.id.n3;
      TextView n3 = ViewBindings.findChildViewById(rootView, id);
      if (n3 == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.payFLashChat;
      AppCompatButton payFLashChat = ViewBindings.findChildViewById(rootView, id);
      if (payFLashChat == null) {
        break missingId;
      }

      id = R.id.xyC;
      CheckBox xyC = ViewBindings.findChildViewById(rootView, id);
      if (xyC == null) {
        break missingId;
      }

      id = R.id.xyT;
      TextView xyT = ViewBindings.findChildViewById(rootView, id);
      if (xyT == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is of another type.
      return new DialogPayFlashChatBinding((RelativeLayout) rootView, c1, c2, c3, closeButton, m1,
          m2, m3, n1, n2, n3, p1, p2, p3, payFLashChat, xyC, xyT);
    }
    // getResourceName turns the int ID into its full resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
