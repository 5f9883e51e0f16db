/*
 * Exposes the locally cached message users through one object that forwards every call to a single
 * DAO. Reads come back either as Flows, which keep emitting as the table changes, or as direct
 * results. The insert, update, clear-all and revoke updates switch to Dispatchers.IO before
 * calling the DAO.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.mansocia.cache.dao.MessageUserDao
import com.brinevik.mansocia.model.message.MessageUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

object MessageUserRepository {
    /**
     * The DAO is fetched from CacheManager once, when the object is first used, and all members
     * share it.
     */
    private val messageUserDao: MessageUserDao = CacheManager.get().messageUserDao

    fun getAllMessageUsers(): Flow<List<MessageUser>> {
        return messageUserDao.getAllMessageUsers()
    }

    suspend fun queryMessageUsers(key: String): List<MessageUser> {
        return messageUserDao.queryKeyMessageUsers(key = key)
    }

    suspend fun updateRevokeSetLastMessageIsEmpty(user: MessageUser) {
        withContext(Dispatchers.IO) {
            messageUserDao.updateRevokeSetLastMessageIsEmpty(user)
        }
    }

    /**
     * This call is not suspending and returns a non-null MessageUser, so it runs on whatever
     * thread calls it.
     */
    fun getMessageUser(userId: String): MessageUser {
        return messageUserDao.getMessageUser(userId)
    }

    fun queryConversation(conversationId: String): MessageUser? {
        return messageUserDao.queryConversation(conversationId = conversationId)
    }

    fun queryUnread(): Flow<Int> {
        return messageUserDao.queryUnread()
    }

    suspend fun insertMessageUsers(messageUsers: List<MessageUser>) {
        withContext(Dispatchers.IO) {
            messageUserDao.insertMessageUsers(messageUsers)
        }
    }

    /**
     * Unlike the other writes, this one calls the DAO in the caller's coroutine context without
     * switching to Dispatchers.IO.
     */
    suspend fun delete(messageUser: MessageUser) {
        messageUserDao.delete(messageUser)
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            messageUserDao.deleteAll()
        }
    }

    suspend fun updateMessageUser(messageUser: MessageUser) {
        withContext(Dispatchers.IO) {
            messageUserDao.update(messageUser)
        }
    }
}
