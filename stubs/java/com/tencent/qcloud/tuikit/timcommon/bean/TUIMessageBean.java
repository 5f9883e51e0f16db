// Stands in for TUIKit's TUIMessageBean: a message as the chat screen shows it; custom types extend it.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra = "";

    /** The text that stands for the message in lists and quotes. */
    public abstract String onGetDisplayString();

    /** Reads the type's own content from the IM message. */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** The quote type for replies to this message; null when it has none. */
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    /** Attaches the IM message and lets the type read it. */
    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        onProcessMessage(v2TIMMessage);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    /** The other user of the conversation. */
    public String getUserId() {
        return v2TIMMessage.getUserID();
    }
}
