// Stands in for Tencent IM's V2TIMConversationListener: told of the logged-in user's conversation changes.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
