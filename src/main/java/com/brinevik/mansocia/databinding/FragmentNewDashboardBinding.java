/*
 * Binds the fragment_new_dashboard layout, giving typed access to a RelativeLayout root and its
 * image, ConsecutiveScrollerLayout, TabLayout, title, MaterialToolbar, ViewPager2 and an included
 * header. The inflate overloads create the tree and pass it to bind. bind looks up each view in a
 * fixed order and wraps the header view by calling FragmentNewDashboardHeadBinding.bind on it. The
 * binding is built only when every lookup succeeds; a missing view ends bind with a
 * NullPointerException naming that view's id.
 */
package com.brinevik.mansocia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brinevik.mansocia.R;

/**
 * A view binding class for the layout <code>fragment_new_dashboard.xml</code>
 */
public final class FragmentNewDashboardBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * Same object as the root returned by getRoot(), because bind assigns it from the root rather
     * than from a lookup.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Holds a nested binding rather than a plain view, and its own fields reach the header's child
     * views.
     */
    @NonNull
    public final FragmentNewDashboardHeadBinding userHead;

    @NonNull
    public final ViewPager2 viewPager2;

    private FragmentNewDashboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
            @NonNull RelativeLayout main, @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull TabLayout tabLayout, @NonNull TextView title,
            @NonNull MaterialToolbar toolbar, @NonNull FragmentNewDashboardHeadBinding userHead,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.main = main;
        this.scrollerLayout = scrollerLayout;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.userHead = userHead;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so the parent only supplies layout params;
        // attachToParent set to true requires a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.fragment_new_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewDashboardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Taken from the root itself rather than searched for, so this step cannot fail and
            // leaves id unchanged; the cast needs a RelativeLayout root.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.scrollerLayout;
            ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.userHead;
            View userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }
            // The header's own bind runs here, before viewPager2 is checked. If one of the
            // header's child views is missing, it throws with that child's id, and its root cast
            // needs userHead to be a RelativeLayout.
            FragmentNewDashboardHeadBinding binduserHead = FragmentNewDashboardHeadBinding.bind(userHead);

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the root, main and getRoot() all refer
            // to one view.
            return new FragmentNewDashboardBinding((RelativeLayout) rootView, ivImage, main, scrollerLayout, tabLayout, title, toolbar, binduserHead, viewPager2);
        }
        // Reached only through a break. For example, when the image and scroller exist but the tab
        // layout does not, id is R.id.tab_layout and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
