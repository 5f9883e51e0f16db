// Stand-in for Toaster's ToastParams: text, duration (Toast.LENGTH_SHORT / LENGTH_LONG) and style of one toast.
package com.hjq.toast;

import com.hjq.toast.style.BlackToastStyle;

public class ToastParams {
    public CharSequence text;
    public int duration;
    public BlackToastStyle style;
}
