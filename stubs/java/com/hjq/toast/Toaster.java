// Stand-in for the Toaster library: shows the text as an Android Toast, from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static Handler main;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
        main = new Handler(Looper.getMainLooper());
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(Object object) {
        if (object instanceof ToastParams) {
            show((ToastParams) object);
        } else {
            show((CharSequence) String.valueOf(object));
        }
    }

    public static void show(final ToastParams params) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(Application) has not been called");
        }
        if (params.text == null || params.text.length() == 0) {
            return;
        }
        final CharSequence text = params.text;
        final int duration = params.duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // params.style is never read here, so every toast is Android's plain one, whereas Toaster
        // draws it in the given style.
        Runnable showIt = () -> Toast.makeText(application, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            main.post(showIt);
        }
    }
}
