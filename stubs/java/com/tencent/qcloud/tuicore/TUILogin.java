// Stands in for TUIKit's TUILogin: logs into the in-process IM stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static Context appContext;

    /**
     * sdkAppId is ignored in this stub, unlike TUIKit's TUILogin, which initializes the IM SDK
     * with it before logging in.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        appContext = context.getApplicationContext();
        if (userSig == null || userSig.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userSig is empty");
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, forward(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(forward(callback));
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    /** Null when nobody is logged in. */
    public static String getUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** The application context of the last login, or null before any. */
    public static Context getAppContext() {
        return appContext;
    }

    private static V2TIMCallback forward(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }
}
