// Stand-in for StateLayout: shows either its content children or an empty-state layout.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Only the content and empty states exist in this stub; the library's StateLayout also has loading
 * and error states, shown with showLoading and showError.
 */
public class StateLayout extends FrameLayout {
    private int emptyLayoutId = View.NO_ID;
    private View emptyView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLayout(int layoutId) {
        if (emptyLayoutId != layoutId) {
            boolean showing = emptyView != null && emptyView.getVisibility() == VISIBLE;
            if (emptyView != null) {
                removeView(emptyView);
                emptyView = null;
            }
            emptyLayoutId = layoutId;
            if (showing) {
                showEmpty();
            }
        }
    }

    public void showEmpty() {
        if (emptyView == null && emptyLayoutId != View.NO_ID) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
            addView(emptyView);
        }
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    /** Makes the given state view visible, or the content when it is null, and hides the rest. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == emptyView;
            boolean visible = state == null ? !isState : child == state;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
