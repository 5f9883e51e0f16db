/*
 * Refreshes flash-chat data from the server in two separate IO coroutines. One fetches the price
 * config and saves it through FlashChatPriceManager. The other fetches the user's chat counts,
 * expiration and id and stores them in preferences. The two jobs do not wait for each other, so
 * either result can be written first. A response with null data leaves the earlier stored values
 * as they were.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.FlashChatPriceManager
import com.brinevik.mansocia.model.vip.FlashChatCountTime
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 闪聊价格配置
 ***/
class HttpFlashChatService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        try {
            //协程的内置线程调度器 Dispatchers.IO 它会根据需要自动调整线程池的大小。
            CoroutineScope(Dispatchers.IO).launch {

                val res = FlashChatPriceManager.queryPriceConfig()
                val dataList = res.data
                // A null list keeps the previously saved price config rather than clearing it.
                if (dataList != null) {
                    FlashChatPriceManager.saveFlashChatPriceConfig(dataList)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            //协程的内置线程调度器 Dispatchers.IO 它会根据需要自动调整线程池的大小。
            CoroutineScope(Dispatchers.IO).launch {
                val res = FlashChatPriceManager.countTimes()
                val data = res.data
                // When data is null, none of the three count preferences is touched. This differs
                // from the inner fields, which are reset when brinevikChatTimes is missing.
                if (data != null) {
                    // 用户拥有次数和过期时间记录
                    PreferencesManager(App.context).chatTimes = data.chatTimes
                    // A missing brinevikChatTimes stores "" and 0 rather than keeping the old
                    // values, so an earlier expiration and id are cleared.
                    PreferencesManager(App.context).chatExpirationTime =
                        data.brinevikChatTimes?.expirationTime ?: ""
                    PreferencesManager(App.context).chatTimeId = data.brinevikChatTimes?.id ?: 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Neither coroutine calls stopSelf, so the service stays started after both finish.
        return Service.START_REDELIVER_INTENT
    }
}
