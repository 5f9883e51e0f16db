/*
 * Gives typed access to the thirty views of the pay_vip_bottom_dialog_fragment layout under its
 * LinearLayout root. Most come in three numbered sets: for each index from 1 to 3 there is a
 * ConstraintLayout c with an ImageView such as c1bg, TextViews m, monthlyDistance, monthlyPrices
 * and price, and a LinearLayout p. The remaining views are single: a BannerViewPager, the aipay
 * and wechat layout and image pairs, payButton, title, vipPrice and xyButton. inflate builds the
 * layout and passes its root to bind, which finds every view by id in a fixed order and builds the
 * binding only when all are present.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinevik.mansocia.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implementing ViewBinding lets code that knows only that interface obtain the root through
 * getRoot.
 */
public final class PayVipBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aipayButton;

  @NonNull
  public final ImageView aipayRadio;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout c1;

  @NonNull
  public final ImageView c1bg;

  @NonNull
  public final ConstraintLayout c2;

  @NonNull
  public final ImageView c2bg;

  @NonNull
  public final ConstraintLayout c3;

  @NonNull
  public final ImageView c3bg;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView m2;

  @NonNull
  public final TextView m3;

  @NonNull
  public final TextView monthlyDistance1;

  @NonNull
  public final TextView monthlyDistance2;

  @NonNull
  public final TextView monthlyDistance3;

  @NonNull
  public final TextView monthlyPrices1;

  @NonNull
  public final TextView monthlyPrices2;

  @NonNull
  public final TextView monthlyPrices3;

  @NonNull
  public final LinearLayout p1;

  @NonNull
  public final LinearLayout p2;

  @NonNull
  public final LinearLayout p3;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout vipPrice;

  @NonNull
  public final LinearLayout wechatButton;

  @NonNull
  public final ImageView wechatRadio;

  @NonNull
  public final TextView xyButton;

  /**
   * Thirty-one parameters in field order, many of them TextView; bind passes them by position, so
   * swapping two TextView arguments there would still compile and bind the wrong views.
   */
  private PayVipBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aipayButton, @NonNull ImageView aipayRadio,
      @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout c1, @NonNull ImageView c1bg,
      @NonNull ConstraintLayout c2, @NonNull ImageView c2bg, @NonNull ConstraintLayout c3,
      @NonNull ImageView c3bg, @NonNull TextView m1, @NonNull TextView m2, @NonNull TextView m3,
      @NonNull TextView monthlyDistance1, @NonNull TextView monthlyDistance2,
      @NonNull TextView monthlyDistance3, @NonNull TextView monthlyPrices1,
      @NonNull TextView monthlyPrices2, @NonNull TextView monthlyPrices3, @NonNull LinearLayout p1,
      @NonNull LinearLayout p2, @NonNull LinearLayout p3, @NonNull AppCompatButton payButton,
      @NonNull TextView price1, @NonNull TextView price2, @NonNull TextView price3,
      @NonNull TextView title, @NonNull LinearLayout vipPrice, @NonNull LinearLayout wechatButton,
      @NonNull ImageView wechatRadio, @NonNull TextView xyButton) {
    this.rootView = rootView;
    this.aipayButton = aipayButton;
    this.aipayRadio = aipayRadio;
    this.bannerView = bannerView;
    this.c1 = c1;
    this.c1bg = c1bg;
    this.c2 = c2;
    this.c2bg = c2bg;
    this.c3 = c3;
    this.c3bg = c3bg;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.monthlyDistance1 = monthlyDistance1;
    this.monthlyDistance2 = monthlyDistance2;
    this.monthlyDistance3 = monthlyDistance3;
    this.monthlyPrices1 = monthlyPrices1;
    this.monthlyPrices2 = monthlyPrices2;
    this.monthlyPrices3 = monthlyPrices3;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.payButton = payButton;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.title = title;
    this.vipPrice = vipPrice;
    this.wechatButton = wechatButton;
    this.wechatRadio = wechatRadio;
    this.xyButton = xyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVipBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not resolved against
    // any container, and the caller must add the returned root to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVipBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; the parent
    // is still passed so the root's layout params fit that container.
    View root = inflater.inflate(R.layout.pay_vip_bottom_dialog_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVipBottomDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.aipayButton;
      // findChildViewById signals absence with null, which each check turns into a break; a view
      // found under this id but of another class throws ClassCastException at the assignment
      // instead.
      LinearLayout aipayButton = ViewBindings.findChildViewById(rootView, id);
      if (aipayButton == null) {
        break missingId;
      }

      id = R.id.aipayRadio;
      ImageView aipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (aipayRadio == null) {
        break missingId;
      }

      // The layout id is banner_view while the field is bannerView, so searching the layout for
      // the field's name finds nothing; renaming the id means changing this constant.
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.c1;
      ConstraintLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c1bg;
      ImageView c1bg = ViewBindings.findChildViewById(rootView, id);
      if (c1bg == null) {
        break missingId;
      }

      id = R.id.c2;
      ConstraintLayout c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c2bg;
      ImageView c2bg = ViewBindings.findChildViewById(rootView, id);
      if (c2bg == null) {
        break missingId;
      }

      id = R.id.c3;
      ConstraintLayout c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c3bg;
      ImageView c3bg = ViewBindings.findChildViewById(rootView, id);
      if (c3bg == null) {
        break missingId;
      }

      // Lookups go name group by name group rather than set by set, so with c2 and m1 both
      // missing, the message names c2, which is checked first.
      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.monthlyDistance1;
      TextView monthlyDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDistance1 == null) {
        break missingId;
      }

      id = R.id.monthlyDistance2;
      TextView monthlyDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDistance2 == null) {
        break missingId;
      }

      id = R.id.monthlyDistance3;
      TextView monthlyDistance3 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDistance3 == null) {
        break missingId;
      }

      id = R.id.monthlyPrices1;
      TextView monthlyPrices1 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrices1 == null) {
        break missingId;
      }

      id = R.id.monthlyPrices2;
      TextView monthlyPrices2 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrices2 == null) {
        break missingId;
      }

      id = R.id.monthlyPrices3;
      TextView monthlyPrices3 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrices3 == null) {
        break missingId;
      }

      id = R.id.p1;
      LinearLayout p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      LinearLayout p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      LinearLayout p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.payButton;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      // If more than one view under rootView carries the title id, only the first one the search
      // reaches is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipPrice;
      LinearLayout vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.wechatButton;
      LinearLayout wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      id = R.id.wechatRadio;
      ImageView wechatRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatRadio == null) {
        break missingId;
      }

      // xyButton is checked last, so its absence is reported only when all twenty-nine earlier
      // views were found.
      id = R.id.xyButton;
      TextView xyButton = ViewBindings.findChildViewById(rootView, id);
      if (xyButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException even after all thirty lookups passed.
      return new PayVipBottomDialogFragmentBinding((LinearLayout) rootView, aipayButton, aipayRadio,
          bannerView, c1, c1bg, c2, c2bg, c3, c3bg, m1, m2, m3, monthlyDistance1, monthlyDistance2,
          monthlyDistance3, monthlyPrices1, monthlyPrices2, monthlyPrices3, p1, p2, p3, payButton,
          price1, price2, price3, title, vipPrice, wechatButton, wechatRadio, xyButton);
    }
    // id holds the first id that failed; getResourceName expands it to package:type/entry form and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
