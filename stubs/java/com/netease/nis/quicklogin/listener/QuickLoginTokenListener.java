// Stand-in for NetEase one-click login's QuickLoginTokenListener: result of the carrier sign-in.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String ydToken, String accessCode);

    void onGetTokenError(String ydToken, int code, String msg);
}
