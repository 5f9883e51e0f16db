/*
 * Keeps the local conversation table in step with the Tencent IM SDK. On each start command, a new
 * thread fetches the first page of conversations and then registers a conversation listener. Both
 * paths feed updateMessageUserDataBase, which filters and maps SDK conversations into MessageUser
 * rows and inserts them through MessageUserViewModel on an IO coroutine. Registered listeners are
 * kept in conversationListeners so that onDestroy can remove them from the conversation manager.
 */
package com.brinevik.mansocia.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.IBinder
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.brinevik.mansocia.R
import com.brinevik.mansocia.model.message.MessageUser
import com.brinevik.mansocia.utils.LogUtil
import com.brinevik.mansocia.viewmodel.message.MessageUserViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessageUserService : Service(){

    private val NOTIFICATION_ID = "brinevik_message_channel_id"
    private val NOTIFICATION_NAME = "brinevik_message_channel_name"

    private var notificationManager: NotificationManager ?= null
    private var LargeBitmap : Bitmap ?= null
    /**
     * A thread-safe list, because listeners are added from the worker thread started in
     * onStartCommand and read in onDestroy on the main thread.
     */
    private val conversationListeners = CopyOnWriteArrayList<V2TIMConversationListener>()

    override fun onCreate() {
        super.onCreate()
        LargeBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            // The revoke flag is only logged; nothing else here reads it.
            val booleanExtra = it.getBooleanExtra("revoke", false)
            LogUtil.e("booleanExtra",booleanExtra.toString())
        }


        // Runs off the main thread. Each start command registers one more listener, since nothing
        // checks whether one is already registered.
        thread {
            getConversationList()
            startConversationListener()
        }
        // If the process is killed after this start, the system restarts the service with the last
        // intent, which repeats the fetch and the listener registration.
        return Service.START_REDELIVER_INTENT
    }

    /**
     * 获取会话列表
     */
    private fun getConversationList() {
        // Requests conversations from offset 0 with a count of 100, so only the first page is
        // loaded. Errors are ignored, which leaves the table as it was.
        V2TIMManager.getConversationManager()
            .getConversationList(
                0,
                100,
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(result: V2TIMConversationResult?) {
                        updateMessageUserDataBase(result?.conversationList!!)
                    }

                    override fun onError(code: Int, desc: String?) {

                    }

                })

    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes each listener this service registered, so the SDK singleton no longer holds
        // references into this service.
        conversationListeners.forEach { V2TIMManager.getConversationManager().removeConversationListener(it) }
        conversationListeners.clear()
    }

    /**
     * 监听会话变化
     */
    private fun startConversationListener() {
        V2TIMManager.getConversationManager()
            .addConversationListener(object : V2TIMConversationListener() {
                override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                    super.onNewConversation(conversationList)
                    // New and changed conversations go through the same mapping and insert as the
                    // initial fetch.
                    updateMessageUserDataBase(conversationList!!, true)
                }

                override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                    super.onConversationChanged(conversationList)
                    updateMessageUserDataBase(conversationList!!, true)
                }
            }.also { conversationListeners.add(it) })
    }

    /**
     * 更新会话数据库
     */
    private fun updateMessageUserDataBase(
        convList: List<V2TIMConversation>,
        isNotification: Boolean = false
    ) {

        // Drops only the conversation whose userID is exactly "@customer_service_account"; other
        // IDs that merely contain "@customer" are kept, because the equality check decides the
        // result.
        val messageUserList = convList
            .filter { !(it.userID.contains("@customer") && it.userID == "@customer_service_account") }
            .map {
                val lastMessage = it.lastMessage
                var text = ""
                // Without a last message, the row gets element type 99, empty preview text and
                // timestamp 0; a null or empty draft becomes an empty string.
                if (lastMessage == null) MessageUser(
                    it.userID,
                    it.faceUrl,
                    it.conversationID,
                    it.type,
                    it.showName, it.unreadCount, 99, "", 0,
                    if (it.draftText.isNullOrEmpty()) "" else it.draftText, it.draftTimestamp, it.isPinned
                )
                else {
                    // A recalled message whose revoker has a non-empty userID shows a fixed recall
                    // notice. Otherwise only text elements yield their text, and any other element
                    // type gives an empty preview.
                    text = when (lastMessage.revokerInfo) {
                        null -> {
                            if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                                // A text message whose cloudCustomData is a plain number, for
                                // example "42" or "-3.5", gets an empty preview, while "abc" or
                                // "1e3" keeps its text.
                                if (lastMessage.cloudCustomData.matches("-?\\d+(\\.\\d+)?".toRegex())) ""
                                else lastMessage.textElem.text
                            } else ""
                        }

                        else -> {
                            if (lastMessage.revokerInfo.userID.isNotEmpty()) {
                                "对方撤回了一条消息"
                            } else {
                                if (lastMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                                    if (lastMessage.cloudCustomData.matches("-?\\d+(\\.\\d+)?".toRegex())) ""
                                    else lastMessage.textElem.text
                                } else ""
                            }
                        }
                    }

                    MessageUser(
                        it.userID,
                        it.faceUrl,
                        it.conversationID,
                        it.type,
                        it.showName,
                        it.unreadCount,
                        lastMessage.elemType,
                        text,
                        lastMessage.timestamp,
                        if (it.draftText.isNullOrEmpty()) "" else it.draftText, it.draftTimestamp, it.isPinned
                    )
                }

            }


        // 更新数据库
        GlobalScope.launch(Dispatchers.IO) {
            // A new view model is created for each batch, and the whole mapped list is inserted in
            // one call; an empty list is still passed through.
            MessageUserViewModel(application).insertMessageUsers(messageUserList)
        }

    }



}
