// Stand-in for the Alipay SDK's EnvUtils: which Alipay environment payments would go to.
package com.alipay.sdk.app;

public class EnvUtils {
    private static volatile EnvEnum env = EnvEnum.ONLINE;

    private EnvUtils() {
    }

    public static void setEnv(EnvEnum value) {
        env = value;
    }

    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }
}
