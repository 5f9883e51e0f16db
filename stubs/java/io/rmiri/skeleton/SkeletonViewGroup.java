// Stand-in for the Skeleton library's SkeletonViewGroup: shows its SkeletonViews as placeholders while loading; finishAnimation() shows the content and tells the listener.
package io.rmiri.skeleton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SkeletonViewGroup extends RelativeLayout {
    private SkeletonListener skeletonListener;
    private boolean loading = true;

    public SkeletonViewGroup(Context context) {
        this(context, null);
    }

    public SkeletonViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SkeletonListener {
        void onStartAnimation();

        void onFinishAnimation();
    }

    public void setSkeletonListener(SkeletonListener listener) {
        this.skeletonListener = listener;
    }

    /** Ends the placeholders (each call tells the listener, so fresh content can be drawn). */
    public void finishAnimation() {
        loading = false;
        showSkeletons(this, false);
        if (skeletonListener != null) {
            skeletonListener.onFinishAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loading && skeletonListener != null) {
            skeletonListener.onStartAnimation();
        }
    }

    private static void showSkeletons(View view, boolean show) {
        if (view instanceof SkeletonView) {
            ((SkeletonView) view).setShowSkeleton(show);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                showSkeletons(group.getChildAt(i), show);
            }
        }
    }
}
