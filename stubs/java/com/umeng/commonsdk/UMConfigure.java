// Stand-in for Umeng's UMConfigure: set-up calls do nothing (no analytics here) and the device has no OAID.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** This device has no OAID: the listener gets an empty one. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }
}
