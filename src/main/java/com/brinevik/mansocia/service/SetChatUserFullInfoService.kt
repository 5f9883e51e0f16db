/*
 * Updates the logged-in user's own IM profile from intent extras, taking the nickname from
 * chatName, the avatar from faceUrl and allowType from V2TIM_FRIEND, and sends them in one
 * setSelfInfo call.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUILogin

class SetChatUserFullInfoService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Does nothing when no user is logged in, but still returns the redelivery mode.
        if (TUILogin.isUserLogined()) {
            val userFullInfo = V2TIMUserFullInfo()

            val extra = intent.getStringExtra("chatName")
            val avatar = intent.getStringExtra("faceUrl")
            userFullInfo.allowType = intent.getIntExtra("V2TIM_FRIEND",0)
            // Empty or missing names and avatars are not assigned to the request. allowType is
            // always assigned and defaults to 0.
            if (!extra.isNullOrEmpty()) {
                userFullInfo.nickname = extra
            }
            if (!avatar.isNullOrEmpty()){
                userFullInfo.faceUrl = avatar
            }

            // Success and failure are both ignored.
            V2TIMManager.getInstance().setSelfInfo(userFullInfo, object : V2TIMCallback {
                override fun onSuccess() {}

                override fun onError(code: Int, desc: String?) {}

            })
        }
        return Service.START_REDELIVER_INTENT
    }
}
