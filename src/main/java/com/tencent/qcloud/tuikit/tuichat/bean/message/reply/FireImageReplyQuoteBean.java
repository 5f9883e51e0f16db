/*
 * Builds the quote for a replied-to fire image message by copying its extra, the fixed display
 * string, as the quote text. Other message types leave the text unset.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FireImageMessageBean;

public class FireImageReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean replyMessage) {
        if (replyMessage instanceof FireImageMessageBean) {
            FireImageMessageBean replyTextMessage = (FireImageMessageBean) replyMessage;
            setText(replyTextMessage.getExtra());
        }
    }
}
