/*
 * Gives typed access to the views of the activity_vip_center layout so callers do not repeat
 * findViewById. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order, binds the header through its own binding class, and
 * only then calls the private constructor. If an id is absent, bind throws instead of returning.
 * Once built, the object holds nothing but these final references into the tree returned by
 * getRoot.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.suke.widget.SwitchButton;
import com.brinevik.mansocia.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and set once in the constructor, with no setters.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
    /**
     * The top of the inflated tree, the same object as main, kept with its concrete LinearLayout
     * type for getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is non-null once an instance exists, because the constructor is private
     * and bind calls it only after each lookup has succeeded.
     */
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

    /**
     * chatSwitchButton, dwSwitchButton and yinsiSwitchButton are SwitchButton widgets from the
     * imported com.suke.widget library, so their checked state and listeners use that library's
     * API rather than a platform switch's.
     */
    @NonNull
    public final SwitchButton chatSwitchButton;

    @NonNull
    public final SwitchButton dwSwitchButton;

    /**
     * Looked up with its own id in bind, so it is a separate object from the SwitchButton that
     * shares the start of its name, and bind fails if either one is absent.
     */
    @NonNull
    public final RelativeLayout dwSwitchButtonL;

    @NonNull
    public final TextView getFlashChat;

    @NonNull
    public final ShapedImageView headerIcon;

    /**
     * Holds a nested binding rather than a View; the header's views are reached as that binding's
     * fields, and its root is the view found under the headerLayout id.
     */
    @NonNull
    public final ActivityHeaderLayoutTBinding headerLayout;

    @NonNull
    public final TextView m1;

    @NonNull
    public final TextView m2;

    @NonNull
    public final TextView m3;

    /**
     * bind fills this with the root itself instead of a lookup, because the child search never
     * examines rootView.
     */
    @NonNull
    public final LinearLayout main;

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
    public final TextView name;

    @NonNull
    public final LinearLayout p1;

    @NonNull
    public final LinearLayout p2;

    @NonNull
    public final LinearLayout p3;

    @NonNull
    public final TextView payButton;

    @NonNull
    public final TextView price1;

    @NonNull
    public final TextView price2;

    @NonNull
    public final TextView price3;

    @NonNull
    public final TextView smallButton;

    @NonNull
    public final ImageView vipBg;

    @NonNull
    public final TextView vipDe;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final TextView vipPd;

    @NonNull
    public final LinearLayout vipPrice;

    @NonNull
    public final TextView vipTime;

    @NonNull
    public final SwitchButton yinsiSwitchButton;

    @NonNull
    public final RelativeLayout yinsiSwitchButtonL;

    /**
     * Private, so bind is the only way to build an instance; the arguments follow the same
     * alphabetical order as bind's lookups and are not checked here, since bind has already
     * rejected nulls.
     */
    private ActivityVipCenterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout c1,
            @NonNull ImageView c1bg, @NonNull ConstraintLayout c2, @NonNull ImageView c2bg,
            @NonNull ConstraintLayout c3, @NonNull ImageView c3bg, @NonNull SwitchButton chatSwitchButton,
            @NonNull SwitchButton dwSwitchButton, @NonNull RelativeLayout dwSwitchButtonL,
            @NonNull TextView getFlashChat, @NonNull ShapedImageView headerIcon,
            @NonNull ActivityHeaderLayoutTBinding headerLayout, @NonNull TextView m1, @NonNull TextView m2,
            @NonNull TextView m3, @NonNull LinearLayout main, @NonNull TextView monthlyDistance1,
            @NonNull TextView monthlyDistance2, @NonNull TextView monthlyDistance3,
            @NonNull TextView monthlyPrices1, @NonNull TextView monthlyPrices2, @NonNull TextView monthlyPrices3,
            @NonNull TextView name, @NonNull LinearLayout p1, @NonNull LinearLayout p2, @NonNull LinearLayout p3,
            @NonNull TextView payButton, @NonNull TextView price1, @NonNull TextView price2,
            @NonNull TextView price3, @NonNull TextView smallButton, @NonNull ImageView vipBg,
            @NonNull TextView vipDe, @NonNull ImageView vipIcon, @NonNull TextView vipPd,
            @NonNull LinearLayout vipPrice, @NonNull TextView vipTime, @NonNull SwitchButton yinsiSwitchButton,
            @NonNull RelativeLayout yinsiSwitchButtonL) {
        this.rootView = rootView;
        this.c1 = c1;
        this.c1bg = c1bg;
        this.c2 = c2;
        this.c2bg = c2bg;
        this.c3 = c3;
        this.c3bg = c3bg;
        this.chatSwitchButton = chatSwitchButton;
        this.dwSwitchButton = dwSwitchButton;
        this.dwSwitchButtonL = dwSwitchButtonL;
        this.getFlashChat = getFlashChat;
        this.headerIcon = headerIcon;
        this.headerLayout = headerLayout;
        this.m1 = m1;
        this.m2 = m2;
        this.m3 = m3;
        this.main = main;
        this.monthlyDistance1 = monthlyDistance1;
        this.monthlyDistance2 = monthlyDistance2;
        this.monthlyDistance3 = monthlyDistance3;
        this.monthlyPrices1 = monthlyPrices1;
        this.monthlyPrices2 = monthlyPrices2;
        this.monthlyPrices3 = monthlyPrices3;
        this.name = name;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.payButton = payButton;
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
        this.smallButton = smallButton;
        this.vipBg = vipBg;
        this.vipDe = vipDe;
        this.vipIcon = vipIcon;
        this.vipPd = vipPd;
        this.vipPrice = vipPrice;
        this.vipTime = vipTime;
        this.yinsiSwitchButton = yinsiSwitchButton;
        this.yinsiSwitchButtonL = yinsiSwitchButtonL;
    }

    /**
     * Returns the top view for the caller to hand to setContentView or add to a container; the
     * return type narrows ViewBinding's View to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container and the caller must place getRoot itself.
     */
    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build the root's layout params from that container;
     * attachToParent only decides whether the root is also added to it.
     */
    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout's own root rather than the
        // parent, which is what bind needs; attaching is done separately by addView below.
        View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing view throws while the root may already
        // be inside the parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere; rootView must be a LinearLayout that contains
     * every required id, or this throws NullPointerException for a missing id or
     * ClassCastException for a wrong class.
     */
    @NonNull
    public static ActivityVipCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is the single failure exit: each check breaks out, skipping the
        // return, and falls through to the throw with id still holding the id that failed.
        missingId: {
            // id is set before each lookup so the failure path can name the view; a lookup added
            // without this assignment would report the previous id.
            id = R.id.c1;
            // ViewBindings.findChildViewById searches below rootView, and its generic result is
            // cast to the declared type, so a view with this id but another class fails with
            // ClassCastException, not the missing-view message.
            ConstraintLayout c1 = ViewBindings.findChildViewById(rootView, id);
            if (c1 == null) {
                break missingId;
            }

            id = R.id.c1bg;
            ImageView c1bg = ViewBindings.findChildViewById(rootView, id);
            if (c1bg == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id name and only the first absent view is
            // reported, e.g. with both payButton and vipIcon missing the message names payButton.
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

            id = R.id.chatSwitchButton;
            SwitchButton chatSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (chatSwitchButton == null) {
                break missingId;
            }

            id = R.id.dwSwitchButton;
            SwitchButton dwSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (dwSwitchButton == null) {
                break missingId;
            }

            id = R.id.dwSwitchButtonL;
            RelativeLayout dwSwitchButtonL = ViewBindings.findChildViewById(rootView, id);
            if (dwSwitchButtonL == null) {
                break missingId;
            }

            id = R.id.getFlashChat;
            TextView getFlashChat = ViewBindings.findChildViewById(rootView, id);
            if (getFlashChat == null) {
                break missingId;
            }

            id = R.id.headerIcon;
            ShapedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            // Found as a plain View because its children are bound by ActivityHeaderLayoutTBinding
            // rather than here.
            id = R.id.headerLayout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The nested bind does its own lookups inside headerLayout and throws its own
            // exception if one fails, bypassing the message built after this block.
            ActivityHeaderLayoutTBinding binding_headerLayout = ActivityHeaderLayoutTBinding.bind(headerLayout);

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

            // No lookup or null check: the root is cast directly, throwing ClassCastException if
            // it is not a LinearLayout, after the earlier lookups have already run.
            LinearLayout main = (LinearLayout) rootView;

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

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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
            TextView payButton = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.smallButton;
            TextView smallButton = ViewBindings.findChildViewById(rootView, id);
            if (smallButton == null) {
                break missingId;
            }

            id = R.id.vipBg;
            ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
            if (vipBg == null) {
                break missingId;
            }

            id = R.id.vipDe;
            TextView vipDe = ViewBindings.findChildViewById(rootView, id);
            if (vipDe == null) {
                break missingId;
            }

            id = R.id.vipIcon;
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.vipPd;
            TextView vipPd = ViewBindings.findChildViewById(rootView, id);
            if (vipPd == null) {
                break missingId;
            }

            id = R.id.vipPrice;
            LinearLayout vipPrice = ViewBindings.findChildViewById(rootView, id);
            if (vipPrice == null) {
                break missingId;
            }

            id = R.id.vipTime;
            TextView vipTime = ViewBindings.findChildViewById(rootView, id);
            if (vipTime == null) {
                break missingId;
            }

            id = R.id.yinsiSwitchButton;
            SwitchButton yinsiSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (yinsiSwitchButton == null) {
                break missingId;
            }

            id = R.id.yinsiSwitchButtonL;
            RelativeLayout yinsiSwitchButtonL = ViewBindings.findChildViewById(rootView, id);
            if (yinsiSwitchButtonL == null) {
                break missingId;
            }

            // Reached only when no check broke out; rootView is cast again for the rootView field,
            // so rootView and main end up as the same object.
            return new ActivityVipCenterBinding((LinearLayout) rootView, c1, c1bg, c2, c2bg, c3, c3bg,
                    chatSwitchButton, dwSwitchButton, dwSwitchButtonL, getFlashChat, headerIcon,
                    binding_headerLayout, m1, m2, m3, main, monthlyDistance1, monthlyDistance2,
                    monthlyDistance3, monthlyPrices1, monthlyPrices2, monthlyPrices3, name, p1, p2, p3,
                    payButton, price1, price2, price3, smallButton, vipBg, vipDe, vipIcon, vipPd, vipPrice,
                    vipTime, yinsiSwitchButton, yinsiSwitchButtonL);
        }
        // Turns the numeric id into its resource name, e.g. "com.brinevik.mansocia:id/payButton", so
        // the message identifies the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partial binding, even
        // though the cause is a layout lacking the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
