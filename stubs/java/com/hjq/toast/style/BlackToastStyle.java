// Stand-in for Toaster's BlackToastStyle: the dark toast look (Android's own toast is used as is).
package com.hjq.toast.style;

public class BlackToastStyle {
    public BlackToastStyle() {
    }
}
