package com.brinevik.rangeseekbar;

/**
 * Told of every change of a RangeSeekBar's two values, and of the start and end of a drag on
 * either thumb.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
