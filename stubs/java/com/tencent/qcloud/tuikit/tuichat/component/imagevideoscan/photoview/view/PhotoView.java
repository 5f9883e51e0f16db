// Stands in for TUIKit's PhotoView: a plain ImageView.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.photoview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike TUIKit's PhotoView, this stub cannot zoom.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
