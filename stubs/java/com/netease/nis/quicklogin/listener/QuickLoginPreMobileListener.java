// Stand-in for NetEase one-click login's QuickLoginPreMobileListener: result of prefetching the carrier's masked number.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String ydToken, String mobileNumber);

    void onGetMobileNumberError(String ydToken, String msg);
}
