// Stands in for Tencent IM's V2TIMFriendInfo: a friend or blacklist entry.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    /** Both users become friends of each other; any other add type adds one way only. */
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    private String userID;
    private String friendRemark;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }
}
