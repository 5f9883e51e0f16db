/*
 * Holds one Room row per chat contact, with its conversation, last message, unread count, draft
 * and pin state.
 */
package com.brinevik.mansocia.model.message

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is the primary key, so the table keeps at most one row per user.
 */
@Entity(tableName = "message_user")
data class MessageUser(
    @PrimaryKey
    var userId: String,
    var faceUrl: String,
    var conversationID: String,
    var conversationType: Int,
    var nickName: String,
    var unreadCount: Int,
    var elemType: Int,
    var textElem: String,
    var timestamp: Long,
    var draftText: String,//草稿
    var draftTimestamp: Long, //最后一条草稿的时间守戳
    var isPinned: Boolean//是否置顶
)
