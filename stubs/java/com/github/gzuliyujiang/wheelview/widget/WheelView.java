// Stand-in for AndroidPicker's WheelView: a vertical wheel of items; dragging or tapping above/below the middle row picks the item shown in the middle.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    /**
     * The wheel is always five rows tall here, whereas the library's WheelView lets the visible
     * item count be changed.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private int currentPosition;
    private float downY;
    private float dragOffset;
    private boolean dragging;
    private OnItemPickedListener onItemPickedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // The attrs go only to the superclass and no styled attributes are read, so row height,
        // text size and colors stay fixed; the library takes them from its XML attributes.
        super(context, attrs);
        itemHeight = (int) dp(40);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(dp(1));
    }

    /** Told when the person picks another item (not when the code sets one). */
    public interface OnItemPickedListener {
        void onItemPicked(WheelView wheelView, int position, Object item);
    }

    public void setOnItemPickedListener(OnItemPickedListener listener) {
        this.onItemPickedListener = listener;
    }

    /** New items; the first one is in the middle until another is set or picked. */
    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        currentPosition = 0;
        requestLayout();
        invalidate();
    }

    /** Shows this item in the middle, if the wheel holds it. */
    public void setDefaultValue(Object value) {
        int index = items.indexOf(value);
        if (index < 0 && value != null) {
            for (int i = 0; i < items.size(); i++) {
                if (String.valueOf(items.get(i)).equals(value.toString())) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            setDefaultPosition(index);
        }
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < items.size()) {
            currentPosition = position;
            invalidate();
        }
    }

    /** The item in the middle row, or null while the wheel is empty. */
    public Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(currentPosition);
    }

    private void pick(int position) {
        if (items.isEmpty()) {
            return;
        }
        int clamped = Math.max(0, Math.min(items.size() - 1, position));
        if (clamped != currentPosition) {
            currentPosition = clamped;
            if (onItemPickedListener != null) {
                onItemPickedListener.onItemPicked(this, clamped, items.get(clamped));
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                dragging = dragging || Math.abs(dragOffset) > touchSlop;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // No fling or settling animation follows a drag; the wheel jumps straight to
                    // the rounded row, whereas the library flings and scrolls to the item.
                    pick(currentPosition - Math.round(dragOffset / itemHeight));
                } else {
                    float fromMiddle = event.getY() - getHeight() / 2f;
                    pick(currentPosition + Math.round(fromMiddle / itemHeight));
                    performClick();
                }
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, linePaint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int range = VISIBLE_ITEMS / 2 + 1 + (int) Math.abs(dragOffset / itemHeight);
        for (int i = currentPosition - range; i <= currentPosition + range; i++) {
            // Items past either end are skipped, so this wheel never wraps around, unlike the
            // library's, which can be set to run cyclic.
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = middle + (i - currentPosition) * itemHeight + dragOffset;
            float distance = Math.min(1f, Math.abs(y - middle) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            textPaint.setColor(Math.abs(y - middle) < itemHeight / 2f ? Color.parseColor("#111111") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(String.valueOf(items.get(i)), centerX, y + baselineShift, textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
