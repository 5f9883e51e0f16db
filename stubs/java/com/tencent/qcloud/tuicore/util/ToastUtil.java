// Stands in for TUIKit's ToastUtil: shows an Android Toast on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {
    /** Uses the application context of the IM login; before any login there is none and nothing shows. */
    public static void toastShortMessage(String message) {
        Context context = TUILogin.getAppContext();
        if (context == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
