/*
 * Chat message bean for a custom fire image message. onProcessMessage decodes the custom element's
 * bytes as JSON into a FireImageMessage. The getters expose its fields, falling back to empty or
 * zero values when decoding did not happen. The displayed and quoted text is a fixed string
 * resource, not the payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.FireImageMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.FireImageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class FireImageMessageBean extends TUIMessageBean {
    private FireImageMessage fireImageMessage;

    public FireImageMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        if (data != null) {
            // Decodes with the platform default charset.
            String json = new String(data);
            if (!TextUtils.isEmpty(json)) {
                try {
                    Gson gson = new Gson();
                    // Missing JSON keys keep the defaults declared in FireImageMessage. A parse
                    // failure is only logged and leaves the field as it was.
                    fireImageMessage = gson.fromJson(json, FireImageMessage.class);
                } catch (Exception e) {
                    TUIChatLog.e("FireImageMessageBean", "exception e = " + e);
                }
            }
        }
        // Runs even when the payload was absent or invalid, so after processing the display text
        // is this resource string.
        setExtra(TUIChatService.getAppContext().getString(R.string.fire_msg));
    }


    public String getImage() {
        if(fireImageMessage!=null) {
            return fireImageMessage.imageUrl;
        }
        return "";
    }
    public String getSenderId() {
        if(fireImageMessage!=null) {
            return fireImageMessage.senderId;
        }
        return "";
    }
    /**
     * Returns a boxed Long, or 0 when no payload was decoded.
     */
    public Long getScreenShotTime() {
        if(fireImageMessage!=null) {
            return fireImageMessage.screenShotTime;
        }
        return 0L;
    }
    public String getReceiverId() {
        if(fireImageMessage!=null) {
            return fireImageMessage.receiverId;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return FireImageReplyQuoteBean.class;
    }
}
