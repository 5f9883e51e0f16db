/*
 * Connects the message-user repository to the screen: two repository flows become LiveData, and
 * the query, insert, delete and update calls each launch a coroutine in viewModelScope, so they
 * return at once and stop if the view model is cleared. Only the keyword query writes its result
 * back here, into queryMessageUsers.
 */
package com.brinevik.mansocia.viewmodel.message

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.tencent.imsdk.v2.V2TIMManager
import com.brinevik.mansocia.cache.repository.MessageUserRepository
import com.brinevik.mansocia.model.message.MessageUser

import kotlinx.coroutines.launch

class MessageUserViewModel(application: Application): AndroidViewModel(application) {

    /**
     * asLiveData collects the repository flow only while an observer is active.
     */
    val messageUsers: LiveData<List<MessageUser>> = MessageUserRepository.getAllMessageUsers().asLiveData()

    val queryMessageUsers = MutableLiveData<List<MessageUser>>()

    val messageUnRead: LiveData<Int> = MessageUserRepository.queryUnread().asLiveData()

    fun queryMessageUsers(key: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
            queryMessageUsers.value = MessageUserRepository.queryMessageUsers(key)
        }
    }

    fun insertMessageUsers(messageUsers: List<MessageUser>) {
        viewModelScope.launch {
            MessageUserRepository.insertMessageUsers(messageUsers)
        }
    }

    fun delete(messageUser: MessageUser) {
        viewModelScope.launch {
            MessageUserRepository.delete(messageUser)
        }
    }

    /**
     * 更新消息用户，不清除会话未读数
     */
    fun updateSystemMessage(messageUser: MessageUser) {
        viewModelScope.launch {
            MessageUserRepository.updateMessageUser(messageUser)
        }
    }

    /**
     * 更新状态
     */
    fun updateMessageUser(messageUser: MessageUser) {
        viewModelScope.launch {
            MessageUserRepository.updateMessageUser(messageUser)
            // 标记已读
            V2TIMManager.getConversationManager()
                    .cleanConversationUnreadMessageCount(messageUser.conversationID, System.currentTimeMillis()/1000, 0, null)
        }
    }


}
