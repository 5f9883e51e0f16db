// Stands in for TUIKit's TextReplyQuoteBean: a quote shown as text.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;

public abstract class TextReplyQuoteBean extends TUIReplyQuoteBean {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
