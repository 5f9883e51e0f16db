/*
 * Binds the fragment_new_dashboard_head layout, giving typed access to its RelativeLayout root and
 * twenty-eight child views. These are text views, linear layouts, plain views, ShapedImageView
 * images, a horizontal scroll view with a content layout, an image view and a nested
 * RelativeLayout. The inflate overloads build the tree and pass it to bind, which checks each
 * child id in a fixed order and constructs the binding only when all are found.
 * FragmentNewDashboardBinding.bind also calls bind on the header view it finds, so a missing view
 * here surfaces while the dashboard layout is being bound, with this layout's id in the message.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.brinevik.mansocia.R;

/**
 * A view binding class for the layout <code>fragment_new_dashboard_head.xml</code>
 */
public final class FragmentNewDashboardHeadBinding implements ViewBinding {

    /**
     * The root cast to RelativeLayout in bind; when bound from the dashboard layout, it is the
     * same view that FragmentNewDashboardBinding found as userHead.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView checkMore;

    @NonNull
    public final LinearLayout closeVipBanner;

    @NonNull
    public final TextView cusInfo;

    @NonNull
    public final TextView dynamic;

    /**
     * Typed as plain View, as are ev1 through ev5, so only View methods are available without a
     * cast, and any view class in the layout satisfies the lookup.
     */
    @NonNull
    public final View empty;

    @NonNull
    public final View ev1;

    @NonNull
    public final View ev2;

    @NonNull
    public final View ev3;

    @NonNull
    public final View ev4;

    @NonNull
    public final View ev5;

    @NonNull
    public final TextView fans;

    @NonNull
    public final TextView follow;

    @NonNull
    public final LinearLayout gfInfo;

    /**
     * headerIcon and im1 to im5 are ShapedImageView; if the layout declares another class under
     * one of these ids, the assignment in bind fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final ShapedImageView headerIcon;

    @NonNull
    public final ShapedImageView im1;

    @NonNull
    public final ShapedImageView im2;

    @NonNull
    public final ShapedImageView im3;

    @NonNull
    public final ShapedImageView im4;

    @NonNull
    public final ShapedImageView im5;

    @NonNull
    public final TextView indo;

    @NonNull
    public final LinearLayout indoL;

    @NonNull
    public final LinearLayout lButton;

    @NonNull
    public final TextView nickName;

    /**
     * photosScrollView and photosScrollViewContent are each found by their own id from the root,
     * not from one another, so both ids must exist in the layout.
     */
    @NonNull
    public final HorizontalScrollView photosScrollView;

    @NonNull
    public final LinearLayout photosScrollViewContent;

    @NonNull
    public final TextView toEditPersonInfo;

    @NonNull
    public final ImageView vip;

    @NonNull
    public final RelativeLayout vipBanner;

    /**
     * Takes all twenty-eight children in field order plus the root; only bind calls it, after
     * every lookup has returned a non-null view.
     */
    private FragmentNewDashboardHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView checkMore, @NonNull LinearLayout closeVipBanner,
            @NonNull TextView cusInfo, @NonNull TextView dynamic, @NonNull View empty,
            @NonNull View ev1, @NonNull View ev2, @NonNull View ev3, @NonNull View ev4,
            @NonNull View ev5, @NonNull TextView fans, @NonNull TextView follow,
            @NonNull LinearLayout gfInfo, @NonNull ShapedImageView headerIcon,
            @NonNull ShapedImageView im1, @NonNull ShapedImageView im2,
            @NonNull ShapedImageView im3, @NonNull ShapedImageView im4,
            @NonNull ShapedImageView im5, @NonNull TextView indo, @NonNull LinearLayout indoL,
            @NonNull LinearLayout lButton, @NonNull TextView nickName,
            @NonNull HorizontalScrollView photosScrollView,
            @NonNull LinearLayout photosScrollViewContent, @NonNull TextView toEditPersonInfo,
            @NonNull ImageView vip, @NonNull RelativeLayout vipBanner) {
        this.rootView = rootView;
        this.checkMore = checkMore;
        this.closeVipBanner = closeVipBanner;
        this.cusInfo = cusInfo;
        this.dynamic = dynamic;
        this.empty = empty;
        this.ev1 = ev1;
        this.ev2 = ev2;
        this.ev3 = ev3;
        this.ev4 = ev4;
        this.ev5 = ev5;
        this.fans = fans;
        this.follow = follow;
        this.gfInfo = gfInfo;
        this.headerIcon = headerIcon;
        this.im1 = im1;
        this.im2 = im2;
        this.im3 = im3;
        this.im4 = im4;
        this.im5 = im5;
        this.indo = indo;
        this.indoL = indoL;
        this.lButton = lButton;
        this.nickName = nickName;
        this.photosScrollView = photosScrollView;
        this.photosScrollViewContent = photosScrollViewContent;
        this.toEditPersonInfo = toEditPersonInfo;
        this.vip = vip;
        this.vipBanner = vipBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewDashboardHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDashboardHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent, when given, only provides layout
        // params for the root.
        View root = inflater.inflate(R.layout.fragment_new_dashboard_head, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent fails here with NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewDashboardHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // The block's only normal exit is the return at its end, so the lines after it run only
        // when a lookup found nothing.
        missingId: {
            // Lookups run in this fixed order, and the first null ends them; if checkMore is
            // missing, id stays R.id.checkMore even when other views are missing too.
            id = R.id.checkMore;
            TextView checkMore = ViewBindings.findChildViewById(rootView, id);
            if (checkMore == null) {
                break missingId;
            }

            id = R.id.closeVipBanner;
            LinearLayout closeVipBanner = ViewBindings.findChildViewById(rootView, id);
            if (closeVipBanner == null) {
                break missingId;
            }

            id = R.id.cusInfo;
            TextView cusInfo = ViewBindings.findChildViewById(rootView, id);
            if (cusInfo == null) {
                break missingId;
            }

            id = R.id.dynamic;
            TextView dynamic = ViewBindings.findChildViewById(rootView, id);
            if (dynamic == null) {
                break missingId;
            }

            // The first of six views held as plain View; a null here still breaks out, so each of
            // them is required like the typed ones.
            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.ev1;
            View ev1 = ViewBindings.findChildViewById(rootView, id);
            if (ev1 == null) {
                break missingId;
            }

            id = R.id.ev2;
            View ev2 = ViewBindings.findChildViewById(rootView, id);
            if (ev2 == null) {
                break missingId;
            }

            id = R.id.ev3;
            View ev3 = ViewBindings.findChildViewById(rootView, id);
            if (ev3 == null) {
                break missingId;
            }

            id = R.id.ev4;
            View ev4 = ViewBindings.findChildViewById(rootView, id);
            if (ev4 == null) {
                break missingId;
            }

            id = R.id.ev5;
            View ev5 = ViewBindings.findChildViewById(rootView, id);
            if (ev5 == null) {
                break missingId;
            }

            id = R.id.fans;
            TextView fans = ViewBindings.findChildViewById(rootView, id);
            if (fans == null) {
                break missingId;
            }

            id = R.id.follow;
            TextView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.gfInfo;
            LinearLayout gfInfo = ViewBindings.findChildViewById(rootView, id);
            if (gfInfo == null) {
                break missingId;
            }

            // From here the lookups fetch ShapedImageView instances, and the assignment checks the
            // type at run time.
            id = R.id.headerIcon;
            ShapedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = R.id.im1;
            ShapedImageView im1 = ViewBindings.findChildViewById(rootView, id);
            if (im1 == null) {
                break missingId;
            }

            id = R.id.im2;
            ShapedImageView im2 = ViewBindings.findChildViewById(rootView, id);
            if (im2 == null) {
                break missingId;
            }

            id = R.id.im3;
            ShapedImageView im3 = ViewBindings.findChildViewById(rootView, id);
            if (im3 == null) {
                break missingId;
            }

            id = R.id.im4;
            ShapedImageView im4 = ViewBindings.findChildViewById(rootView, id);
            if (im4 == null) {
                break missingId;
            }

            id = R.id.im5;
            ShapedImageView im5 = ViewBindings.findChildViewById(rootView, id);
            if (im5 == null) {
                break missingId;
            }

            id = R.id.indo;
            TextView indo = ViewBindings.findChildViewById(rootView, id);
            if (indo == null) {
                break missingId;
            }

            id = R.id.indoL;
            LinearLayout indoL = ViewBindings.findChildViewById(rootView, id);
            if (indoL == null) {
                break missingId;
            }

            id = R.id.lButton;
            LinearLayout lButton = ViewBindings.findChildViewById(rootView, id);
            if (lButton == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            // Looked up from rootView like every other child, so where it sits in the layout tree
            // does not change the search.
            id = R.id.photosScrollView;
            HorizontalScrollView photosScrollView = ViewBindings.findChildViewById(rootView, id);
            if (photosScrollView == null) {
                break missingId;
            }

            id = R.id.photosScrollViewContent;
            LinearLayout photosScrollViewContent = ViewBindings.findChildViewById(rootView, id);
            if (photosScrollViewContent == null) {
                break missingId;
            }

            id = R.id.toEditPersonInfo;
            TextView toEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
            if (toEditPersonInfo == null) {
                break missingId;
            }

            id = R.id.vip;
            ImageView vip = ViewBindings.findChildViewById(rootView, id);
            if (vip == null) {
                break missingId;
            }

            // Last check; reaching the return below means all twenty-eight lookups succeeded.
            id = R.id.vipBanner;
            RelativeLayout vipBanner = ViewBindings.findChildViewById(rootView, id);
            if (vipBanner == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout, whether the view came from inflate or from
            // the dashboard's userHead lookup; any other type throws ClassCastException instead of
            // the missing-view error.
            return new FragmentNewDashboardHeadBinding((RelativeLayout) rootView, checkMore,
                    closeVipBanner, cusInfo, dynamic, empty, ev1, ev2, ev3, ev4, ev5, fans, follow,
                    gfInfo, headerIcon, im1, im2, im3, im4, im5, indo, indoL, lButton, nickName,
                    photosScrollView, photosScrollViewContent, toEditPersonInfo, vip, vipBanner);
        }
        // getResourceName turns the stored numeric id back into its resource name for the message;
        // for example, when only the vipBanner lookup fails, the name of R.id.vipBanner is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
