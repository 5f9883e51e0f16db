/*
 * Receives pass-through messages from the Getui push SDK and only logs them: the payload bytes
 * decoded with the platform default charset, then the task id and the message id.
 */
package com.brinevik.mansocia.service

import android.content.Context
import android.util.Log
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage

class PushIntentService : GTIntentService() {
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        super.onReceiveMessageData(context, msg)
        Log.e("PushIntentService", String(msg.payload))
        Log.e("PushIntentService", msg.taskId.toString())
        Log.e("PushIntentService", msg.messageId.toString())
    }
}
