// Stands in for Tencent IM's V2TIMUserStatus: the user's own status text.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    private String customStatus;

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }
}
