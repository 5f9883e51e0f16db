// Stand-in for Umeng analytics' MobclickAgent: analytics are not collected here, so the calls record nothing.
package com.umeng.analytics;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
