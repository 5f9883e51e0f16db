// Stands in for Tencent IM's V2TIMMessage: one one-to-one message as one of its two users holds it.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String sender = "";
    /** The other user of the conversation this copy belongs to. */
    String userID = "";
    /** Seconds. */
    long timestamp;
    boolean self;
    boolean read;

    V2TIMMessage(int elemType, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = elemType;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    /** The same message as another user holds it. */
    V2TIMMessage copy() {
        V2TIMMessage m = new V2TIMMessage(elemType, textElem, customElem);
        m.sender = sender;
        m.timestamp = timestamp;
        return m;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public String getCloudCustomData() {
        return "";
    }

    /** Null: nothing recalls a message in the stand-in. */
    public V2TIMUserFullInfo getRevokerInfo() {
        return null;
    }
}
