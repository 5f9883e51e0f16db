// Stand-in for BannerViewPager: swipeable pages of items (a ViewPager2 inside), made by a BaseBannerAdapter.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Shows these items, one page each, from the first. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager.setAdapter must come before create");
        }
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        // No indicator, looping or auto-play in this stub, unlike BannerViewPager, which loops and
        // auto-plays by default.
        viewPager.setCurrentItem(0, false);
    }
}
