// Stands in for Tencent IM's V2TIMUserFullInfo: a user's profile; fields left unset are not changed.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserFullInfo implements Serializable {
    private String userID;
    private String nickname;
    private String faceUrl;
    private Integer allowType;

    public String getUserID() {
        return userID;
    }

    void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getAllowType() {
        return allowType == null ? 0 : allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }

    /** Copies the fields that were set on other. */
    void merge(V2TIMUserFullInfo other) {
        if (other.nickname != null) nickname = other.nickname;
        if (other.faceUrl != null) faceUrl = other.faceUrl;
        if (other.allowType != null) allowType = other.allowType;
    }
}
