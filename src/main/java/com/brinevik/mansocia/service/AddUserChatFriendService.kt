/*
 * Sends a two-way Tencent IM friend request for the user id passed in the "chatId" extra, but only
 * once TUILogin reports a signed-in user. The SDK call is asynchronous, so the service stops its
 * own start id from the callback, on success or on error. Until then, START_REDELIVER_INTENT lets
 * Android deliver the same intent again if the process is killed.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin

class AddUserChatFriendService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Without a login the method returns before stopSelf is called, so this start id is never
        // stopped.
        if (!TUILogin.isUserLogined()) {
            return Service.START_REDELIVER_INTENT
        }
        val chatId = intent.getStringExtra("chatId")
        // A null or empty id is rejected the same way, without any request or stopSelf.
        if (chatId == null || chatId.length <= 0) {
            return Service.START_REDELIVER_INTENT
        }
        // 添加用户到聊天列表
        val v2TIMFriendApplication = V2TIMFriendAddApplication(chatId)
        // BOTH asks the SDK for a mutual friendship rather than a one-way add.
        v2TIMFriendApplication.addType = V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH
        V2TIMManager.getFriendshipManager()
            .addFriend(v2TIMFriendApplication, object : V2TIMValueCallback<V2TIMFriendOperationResult?> {
                // Once the request is answered the service stops, so Android sends it no more.
                override fun onSuccess(v2TIMFriendOperationResult: V2TIMFriendOperationResult?) { stopSelf(startId) }
                override fun onError(code: Int, desc: String) { stopSelf(startId) }
            })
        return Service.START_REDELIVER_INTENT
    }
}
