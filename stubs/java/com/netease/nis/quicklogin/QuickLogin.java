// Stand-in for NetEase one-click login's QuickLogin: carrier sign-in; there is no SIM or carrier here, so it never gets a number or a token.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private static final int NO_CARRIER = -1;
    private static final String NO_CARRIER_MSG = "No carrier network with a phone number on this device";

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String businessId;
    private int prefetchTimeoutSeconds;
    private UnifyUiConfig uiConfig;

    private QuickLogin() {
    }

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
        this.context = context.getApplicationContext();
        this.businessId = businessId;
    }

    public void setPrefetchNumberTimeout(int seconds) {
        this.prefetchTimeoutSeconds = seconds;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        main.post(() -> listener.onGetMobileNumberError(null, NO_CARRIER_MSG));
    }

    public void onePass(final QuickLoginTokenListener listener) {
        main.post(() -> listener.onGetTokenError(null, NO_CARRIER, NO_CARRIER_MSG));
    }

    /** The authorisation page is never opened here, so there is nothing to close. */
    public void quitActivity() {
    }
}
