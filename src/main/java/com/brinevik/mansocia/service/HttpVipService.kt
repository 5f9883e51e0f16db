/*
 * Fetches VIP data on each start in two independent IO coroutines that share no state and finish
 * in no fixed order. The first stores the monthly, yearly and quarterly prices. The second saves
 * the user's VIP record to preferences. It then decides whether membership is still active and
 * writes that flag to the cached user and to preferences. The flag gates the privacy settings and
 * read receipts.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.cache.repository.VipPriceManager
import com.brinevik.mansocia.utils.PreferencesManager
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//查询vip价格配置
class HttpVipService : Service() {

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                //1:vip月费, 2：年费 ,3:季度
                val result = VipPriceManager.queryVipPriceConfig()
                val vipPriceConfig = result.data
                if (vipPriceConfig != null) {
                    // The list order is month, year, quarter, so the index follows the 1/2/3 plan
                    // codes noted above, minus one.
                    val vipPriceList = arrayListOf(
                        vipPriceConfig.month,
                        vipPriceConfig.year,
                        vipPriceConfig.quarter
                    )
                    VipPriceManager.saveVipPriceConfig(vipPriceList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {//vip默认配置，作用：判断vip是否过期，初始化配置
            CoroutineScope(Dispatchers.IO).launch {
                // With no VIP record nothing is written, and the previous preference values stay.
                val data = VipPriceManager.getVIPMessage().data ?: return@launch
                PreferencesManager(App.context).vipCreateTime = data.createTime
                PreferencesManager(App.context).vipExpirationTime = data.expirationTime
                PreferencesManager(App.context).getChatChance = data.getChatChance
                // An empty expiration time keeps the saved times, but the vip flag and privacy
                // settings are left as they were.
                if (data.expirationTime.isEmpty()) return@launch
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // The 'T' separator of an ISO-style timestamp is swapped for a space so the text
                // matches the pattern.
                val time = sdf.parse(data.expirationTime.replace("T", " "))!!.time
                val time1 = Date().time
                val user = UserManager.getUser()
                var isVip = 1
                // Only an expiration strictly later than now keeps isVip at 1; an equal or past
                // time sets it to 0.
                if (time > time1) {//vip有效期内还有时间
                } else {
                    isVip = 0
                }
                user!!.vip = isVip
                UserManager.updateUser(user)
                PreferencesManager(App.context).isVip = isVip != 0
                //设置vip配置
                PreferencesManager(App.context).hideTimeStatus =
                    if (isVip != 0) data.hideTimeStatus else 0
                PreferencesManager(App.context).hideLocationStatus =
                    if (isVip != 0) data.hideLocationStatus else 0
                PreferencesManager(App.context).readOrNot =
                    if (isVip != 0) data.readOrNot else 0
                // Chat read receipts are enabled only when the stored readOrNot is exactly 1.
                TIMPreferencesManager(App.context).messageReadReceipt =
                    PreferencesManager(App.context).readOrNot == 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the process is killed, the system restarts the service and redelivers the intent,
        // which runs both queries again.
        return START_REDELIVER_INTENT
    }
}
