// Stand-in for the SwipeLayout library: a row whose first child is the content and whose other children form a menu on the right that a left swipe reveals.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class SwipeLayout extends FrameLayout {
    private final OverScroller scroller;
    private final int touchSlop;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private boolean menuOpen;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnMenuStateChangeListener {
        void onMenuStateChanged(SwipeLayout layout, boolean open);
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.onMenuStateChangeListener = listener;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public void openMenu() {
        settle(true, true);
    }

    public void closeMenu() {
        settle(false, true);
    }

    /** Opens or closes the menu, sliding when animate is true. */
    public void settle(boolean open, boolean animate) {
        int target = open ? menuWidth() : 0;
        scroller.abortAnimation();
        if (animate && isLaidOut()) {
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
            postInvalidateOnAnimation();
        } else {
            scrollTo(target, 0);
        }
        if (menuOpen != open) {
            menuOpen = open;
            if (onMenuStateChangeListener != null) {
                onMenuStateChangeListener.onMenuStateChanged(this, open);
            }
        }
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the menu children sit side by side to the right of the content
        int x = right - left;
        // Unlike the library, which also supports left menus and several reveal styles, this stub
        // treats every visible child after the first as a right-side menu that the content scrolls
        // over.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            child.layout(x, child.getTop(), x + child.getMeasuredWidth(), child.getBottom());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
        scrollTo(menuOpen ? menuWidth() : 0, 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // a tap on the content while the menu is open only closes the menu
                return menuOpen && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && menuWidth() > 0) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollTo(downScrollX - (int) (ev.getX() - downX), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(getScrollX() > menuWidth() / 2, true);
                } else if (menuOpen) {
                    closeMenu();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
