// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout: stacks its children vertically and scrolls them as one, before (up) or after (down) a nested scrolling child such as a list; children tagged "sticky" (android:tag) stay stickyOffset below the top once scrolled there.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class ConsecutiveScrollerLayout extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final String STICKY_TAG = "sticky";

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private OnScrollChangeListener onScrollChangeListener;
    private int stickyOffset;
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentHeight;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean downOnScrollingChild;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    /** Distance from the top at which sticky children stay. */
    public void setStickyOffset(int offset) {
        if (stickyOffset != offset) {
            stickyOffset = offset;
            requestLayout();
        }
    }

    /**
     * Only a tag equal to "sticky" makes a child sticky in this stub, whereas the library reads
     * stickiness from its own layout_isSticky layout attribute.
     */
    private static boolean isSticky(View child) {
        return STICKY_TAG.equals(child.getTag());
    }

    private int scrollRange() {
        return Math.max(0, contentHeight - getHeight());
    }

    // ---- measuring and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        List<View> filling = new ArrayList<>();
        int stickyHeights = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT && heightMode != MeasureSpec.UNSPECIFIED) {
                filling.add(child);
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, unbounded, 0);
            if (isSticky(child)) {
                stickyHeights += child.getMeasuredHeight();
            }
        }
        // a child as tall as the layout fills what is left below the sticky children once scrolled to it
        int fillHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom() - stickyOffset - stickyHeights);
        for (View child : filling) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(
                    Math.max(0, fillHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        contentHeight = total;
        setMeasuredDimension(width, heightMode == MeasureSpec.UNSPECIFIED ? total : resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            y += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (getScrollY() > scrollRange()) {
            scrollTo(0, scrollRange());
        }
        updateSticky();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get plain MarginLayoutParams here, so none of the library's own per-child
        // layout attributes, such as layout_isSticky, are read from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- scrolling

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, scrollRange())));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction > 0 ? getScrollY() < scrollRange() : getScrollY() > 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (onScrollChangeListener != null && t != oldt) {
            onScrollChangeListener.onScrollChange(this, t, oldt, scrollState);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onScrollChange(this, getScrollY(), getScrollY(), state);
            }
        }
    }

    private void updateSticky() {
        int stickTop = getScrollY() + stickyOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isSticky(child)) {
                child.setTranslationY(Math.max(0, stickTop - child.getTop()));
                stickTop += child.getHeight();
            }
        }
    }

    /** Sticky children are drawn (and touched) above the others. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int stickies = 0;
        for (int i = 0; i < childCount; i++) {
            if (isSticky(getChildAt(i))) {
                stickies++;
            }
        }
        int plain = childCount - stickies;
        boolean wantSticky = drawingPosition >= plain;
        int nth = wantSticky ? drawingPosition - plain : drawingPosition;
        for (int i = 0; i < childCount; i++) {
            if (isSticky(getChildAt(i)) == wantSticky && nth-- == 0) {
                return i;
            }
        }
        return drawingPosition;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    // nested scrolling: this layout scrolls first when content moves up, and last when it moves down

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && getScrollY() < scrollRange()) {
            int used = Math.min(dy, scrollRange() - getScrollY());
            scrollBy(0, used);
            consumed[1] = used;
        } else if (dy < 0 && !target.canScrollVertically(-1) && getScrollY() > 0) {
            int used = Math.max(dy, -getScrollY());
            scrollBy(0, used);
            consumed[1] = used;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed != 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    // touches on children that do not scroll themselves drag this layout

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                downOnScrollingChild = scrollingChildAt(this, ev.getX(), ev.getY() + getScrollY());
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!downOnScrollingChild && Math.abs(ev.getY() - downY) > touchSlop && scrollRange() > 0) {
                    dragging = true;
                    lastY = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = -velocityTracker.getYVelocity();
                endDrag();
                if (Math.abs(velocity) > minFlingVelocity && scrollRange() > 0) {
                    // A fling moves only this layout, between 0 and scrollRange(), and stops
                    // there; the library carries a fling on into and out of its scrolling children
                    // as one continuous scroll.
                    scroller.fling(0, getScrollY(), 0, (int) velocity, 0, 0, 0, scrollRange());
                    setScrollState(SCROLL_STATE_SETTLING);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Whether a view under (x, y) (in group's content coordinates) scrolls vertically by itself. */
    private static boolean scrollingChildAt(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float cx = x - child.getLeft() - child.getTranslationX();
            float cy = y - child.getTop() - child.getTranslationY();
            if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                return true;
            }
            if (child instanceof ViewGroup
                    && scrollingChildAt((ViewGroup) child, cx + child.getScrollX(), cy + child.getScrollY())) {
                return true;
            }
        }
        return false;
    }
}
