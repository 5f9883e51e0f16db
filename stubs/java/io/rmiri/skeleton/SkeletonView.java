// Stand-in for the Skeleton library's SkeletonView: covers its content with a grey placeholder until its SkeletonViewGroup finishes loading.
package io.rmiri.skeleton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class SkeletonView extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean showSkeleton = true;

    public SkeletonView(Context context) {
        this(context, null);
    }

    public SkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub the colour and the 4dp corner radius are fixed and the attributes are
        // ignored, unlike the library, where XML attributes style the placeholder.
        paint.setColor(Color.parseColor("#EEEEEE"));
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setWillNotDraw(false);
    }

    void setShowSkeleton(boolean show) {
        if (showSkeleton != show) {
            showSkeleton = show;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (showSkeleton) {
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
