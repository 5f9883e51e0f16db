/*
 * Shows the latest system message in the chat list. It fetches system messages on an IO coroutine
 * and takes the last record of the returned list. The record's id is compared with the stored
 * systemId, which acts as a change marker. Only when the id differs are the title, time and id
 * saved to preferences and a system-conversation row inserted through MessageUserViewModel.
 * Fetching the same latest message again therefore changes nothing.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.SystemMessageManager
import com.brinevik.mansocia.model.message.MessageUser
import com.brinevik.mansocia.model.user.SystemMessageData
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.message.MessageUserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 系统消息首页展示
 ***/
class HttpSystemMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        try {
            //协程的内置线程调度器 Dispatchers.IO 它会根据需要自动调整线程池的大小。
            CoroutineScope(Dispatchers.IO).launch {
                val res = SystemMessageManager.systemMessage()
                val res1 = res.data
                // An empty record list is skipped, so the index size - 1 below is at least 0.
                if (res1 != null && res1.record.isNotEmpty()) {
                    // The last element is used as the latest message: with 3 records, index 2 is
                    // read.
                    val title = res1.record[res1.record.size - 1].textTitle
                    val time = res1.record[res1.record.size - 1].releaseTime
                    val key = res1.record[res1.record.size - 1].id
                    // 是否需要更新展示 （key是否修改）
                    if (PreferencesManager(App.context).systemId != key) {
                        PreferencesManager(App.context).systemTitle = title
                        PreferencesManager(App.context).systemTime = time
                        // The id is saved before the insert runs, so a failed insert is not
                        // retried for the same message.
                        PreferencesManager(App.context).systemId = key
                        // 更新用户消息列表，使用转聊时的刷新系统消息
                        val nickname = App.context.getString(R.string.system_message)
                        // Each insert uses the fixed id "brinevik.admin.system" with the localized
                        // system nickname, the latest title and time as its content.
                        val messageUser = MessageUser(
                            "brinevik.admin.system",
                            "",
                            "",
                            0,
                            nickname,
                            0,
                            99,
                            "",
                            0L,
                            title,
                            time,
                            true
                        )
                        // The insert runs in a separate GlobalScope coroutine, so it can outlive
                        // the outer job. application here is the Service's Application instance.
                        GlobalScope.launch(Dispatchers.IO) {
                            MessageUserViewModel(application).insertMessageUsers(arrayListOf(messageUser))
                        }


                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Service.START_REDELIVER_INTENT
    }
}
