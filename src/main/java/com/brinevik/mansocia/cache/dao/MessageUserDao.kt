/*
 * Declares the Room queries for a conversation list held in message_user. The list, search and
 * unread-total queries skip rows whose conversationType equals the deleted-system value. List
 * results put pinned rows first, then the newest timestamp. The two Flow queries re-emit when the
 * table changes, while the single-row lookups block the caller.
 */
package com.brinevik.mansocia.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brinevik.mansocia.model.message.MessageUser
import kotlinx.coroutines.flow.Flow

/** conversationType of the system-message row that the user deleted from the list (NotificationsFragment). */
const val DELETED_SYSTEM_CONVERSATION_TYPE = 9999999

@Dao
interface MessageUserDao {
    @Query("SELECT * FROM message_user WHERE conversationType != :deletedType ORDER BY isPinned DESC, timestamp DESC")
    fun getAllMessageUsers(deletedType: Int = DELETED_SYSTEM_CONVERSATION_TYPE): Flow<List<MessageUser>>

    /**
     * Substring match on nickName: the key "ann" finds "Joanna". An empty key matches every
     * non-null nickname, and % or _ inside the key act as wildcards.
     */
    @Query("SELECT * FROM message_user WHERE conversationType != :deletedType AND nickName LIKE '%' || :key || '%' ORDER BY isPinned DESC, timestamp DESC")
    suspend fun queryKeyMessageUsers(key: String, deletedType: Int = DELETED_SYSTEM_CONVERSATION_TYPE): List<MessageUser>

    @Update
    suspend fun updateRevokeSetLastMessageIsEmpty(user: MessageUser)

    @Query("SELECT * FROM message_user WHERE userId = :userId")
    fun getMessageUser(userId: String): MessageUser

    @Query("SELECT * FROM message_user WHERE conversationID = :conversationId")
    fun queryConversation(conversationId: String): MessageUser?

    @Query("SELECT IFNULL(SUM(unreadCount), 0) FROM message_user WHERE conversationType != :deletedType")
    fun queryUnread(deletedType: Int = DELETED_SYSTEM_CONVERSATION_TYPE): Flow<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessageUsers(messageUsers: List<MessageUser>)

    @Delete
    suspend fun delete(messageUser: MessageUser)

    @Query("DELETE FROM message_user")
    suspend fun deleteAll()

    @Update
    suspend fun update(messageUser: MessageUser)
}
