/*
 * Draws a track with a dark segment between two circular thumbs and lets the user drag either
 * thumb to change a float range. Values map to x positions linearly between insets of one thumb
 * radius, and valueToX and xToValue convert between the two for drawing and for touch. ACTION_DOWN
 * picks the nearer thumb into dragging, each move updates only that thumb's value and calls
 * onRangeChanged with isFromUser true, and UP or CANCEL clears dragging and reports the stop.
 * setProgress sets both values from code and reports with isFromUser false.
 */
package com.brinevik.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal bar with two thumbs that pick a range between a minimum and a maximum. The range
 * comes from the layout's android:min and android:max (0 and 100 when they are missing). The left
 * thumb never passes the right one.
 */
public class RangeSeekBar extends View {
    // obtainStyledAttributes needs the attributes in ascending id order: max is 0x01010136,
    // min 0x01010539.
    private static final int[] ATTRS = {android.R.attr.max, android.R.attr.min};

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius and track height are fixed in dp and turned into pixels with the display
     * density at construction.
     */
    private final float thumbRadius;
    private final float trackHeight;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float leftValue;
    private float rightValue;
    /** 0 while no thumb is dragged, 1 for the left thumb, 2 for the right one. */
    private int dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 11 * density;
        trackHeight = 3 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            // Index 0 is android:max and index 1 android:min, following ATTRS.
            maxValue = a.getInt(0, 100);
            minValue = a.getInt(1, 0);
            a.recycle();
        }
        // A max not above min would make maxValue - minValue zero or negative in valueToX and
        // xToValue, so max is pushed one above min; min 50 and max 50 become 50..51.
        if (maxValue <= minValue) {
            maxValue = minValue + 1;
        }
        leftValue = minValue;
        rightValue = maxValue;
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        rangePaint.setColor(Color.parseColor("#111111"));
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.parseColor("#D0D0D0"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(density);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets both values, each kept within the range; crossed values are put in order. */
    public void setProgress(float leftValue, float rightValue) {
        // On 0..100, setProgress(80, -10) sorts the pair to -10 and 80, and clamping gives left 0
        // and right 80.
        float l = clamp(Math.min(leftValue, rightValue));
        float r = clamp(Math.max(leftValue, rightValue));
        this.leftValue = l;
        this.rightValue = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, l, r, false);
        }
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // Held at least 1 so xToValue never divides by zero before layout, when getWidth is still
        // 0.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float valueToX(float value) {
        // On 0..100 with startX 20 and track width 200, value 25 maps to 20 + 0.25 × 200 = 70.
        return startX() + (value - minValue) / (maxValue - minValue) * trackWidth();
    }

    private float xToValue(float x) {
        // Reverses valueToX and clamps, so x 70 gives 25 in that example and a touch beyond either
        // end gives min or max.
        return clamp(minValue + (x - startX()) / trackWidth() * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the thumb diameter plus 2 pixels and the vertical padding so the thumbs and
        // their stroke fit; width comes from the parent's spec.
        int wanted = (int) Math.ceil(2 * thumbRadius + 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the area between top and bottom padding, shared by the track and the
        // thumbs.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = trackHeight / 2f;
        float left = valueToX(leftValue);
        float right = valueToX(rightValue);
        // Drawn in layers: the full grey track, then the dark range over it, then the thumbs,
        // which cover the range's square ends.
        canvas.drawRoundRect(startX(), cy - half, startX() + trackWidth(), cy + half, half, half, trackPaint);
        canvas.drawRect(left, cy - half, right, cy + half, rangePaint);
        drawThumb(canvas, left, cy);
        drawThumb(canvas, right, cy);
    }

    private void drawThumb(Canvas canvas, float cx, float cy) {
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(cx, cy, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float dl = Math.abs(x - valueToX(leftValue));
                float dr = Math.abs(x - valueToX(rightValue));
                // With both thumbs at one spot, the direction of the touch picks the thumb.
                if (dl == dr) {
                    // With both thumbs at x 120, a touch at 100 takes the left thumb and one at
                    // 130 the right, so the pair can be pulled apart either way.
                    dragging = x < valueToX(leftValue) ? 1 : 2;
                } else {
                    dragging = dl < dr ? 1 : 2;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking the gesture once a thumb is grabbed.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == 1);
                }
                // The chosen thumb jumps to the touch point, so a tap on the track moves the
                // nearer thumb there.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                // Moves after a drag has ended, with dragging back at 0, change nothing.
                if (dragging != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    boolean isLeft = dragging == 1;
                    dragging = 0;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to the default handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (dragging == 1) {
            // The left thumb stops at the right thumb's value, keeping left ≤ right; an unchanged
            // value returns early with no redraw or listener call.
            value = Math.min(value, rightValue);
            if (value == leftValue) {
                return;
            }
            leftValue = value;
        } else {
            // The right thumb stops at the left one's value, and an unchanged value likewise
            // returns early.
            value = Math.max(value, leftValue);
            if (value == rightValue) {
                return;
            }
            rightValue = value;
        }
        invalidate();
        // Only real changes reach here, so onRangeChanged is not repeated for moves that stay on
        // the same value.
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
