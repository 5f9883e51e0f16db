// Stands in for Tencent IM's V2TIMConversation: a snapshot of one one-to-one conversation.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String conversationID;
    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final boolean pinned;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String conversationID, String userID, String showName, String faceUrl,
                      int unreadCount, boolean pinned, V2TIMMessage lastMessage) {
        this.conversationID = conversationID;
        this.userID = userID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.pinned = pinned;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return conversationID;
    }

    /** Always 1: the stand-in only has one-to-one conversations. */
    public int getType() {
        return 1;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    /** Null when the conversation has no messages. */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** No drafts are kept. */
    public String getDraftText() {
        return "";
    }

    public long getDraftTimestamp() {
        return 0;
    }
}
