/*
 * Serializable holder that FireImageMessageBean fills from custom-element JSON; its fields start
 * with non-null defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class FireImageMessage implements Serializable {
    public String businessID = "fire_image";
    public String senderId = "";
    public String receiverId = "";
    public long screenShotTime = 0;
    public String imageUrl = "";
}
