/*
 * Starts payments for chat-time bundles or VIP months through PayRepository, then confirms the
 * resulting orders, reporting each outcome through a callback. The pay methods save the amount and
 * either times or month in PreferencesManager, and the query methods rebuild the order body from
 * those saved values, so a pay call must come before its matching query. All network work runs on
 * viewModelScope. Any exception becomes "" or false for the caller. Each query that gets a
 * response also starts a service.
 */
package com.brinevik.mansocia.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.PayRepository
import com.brinevik.mansocia.model.user.QueryOrderStatusBody
import com.brinevik.mansocia.model.vip.PayTimeBody
import com.brinevik.mansocia.model.vip.PayVipBody
import com.brinevik.mansocia.service.HttpFlashChatService
import com.brinevik.mansocia.service.HttpVipService
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.launch

class PayViewModel : ViewModel() {
    fun payAliPayFlashTimes(amount: String, times: Int, payWay: Int, block: (String) -> Unit) {
        // These values are saved before the request and stay saved even if the payment then fails,
        // because queryFlashOrderStatus reads them back later.
        PreferencesManager(App.context).times = times
        PreferencesManager(App.context).amount = amount
        viewModelScope.launch {
            try {
                PayRepository.payTimes(payWay, PayTimeBody(amount, times)).run {
                    // Success needs both a 200 code and a non-empty data string. Any other
                    // response, or a null data, reaches the caller as "", which callers must treat
                    // as failure.
                    if (code == 200 && (data ?: "").isNotEmpty()) {
                        block(data!!)
                        return@launch
                    }
                    block("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                block("")
            }
        }
    }

    fun payAliPayVip(amount: String, month: Int, payWay: Int, block: (String) -> Unit) {
        // This month is read back by queryVipOrderStatus when it builds the order body.
        PreferencesManager(App.context).month = month
        PreferencesManager(App.context).amount = amount
        viewModelScope.launch {
            try {
                PayRepository.payVip(payWay, PayVipBody(amount, month)).run {
                    if (this.code == 200 && (data ?: "").isNotEmpty()) {
                        block(data!!)
                        return@launch
                    }
                    block("")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                block("")
            }
        }
    }

    /**
     * 查询闪聊接口
     */
    fun queryFlashOrderStatus(
        orderId: String,
        amount: String = "",
        times: Int = 0,
        isWx: Boolean = false,
        block: (Boolean) -> Unit
    ) {
        viewModelScope.launch {

            try {
                // These locals shadow the parameters of the same names, so the body uses the
                // values saved by payAliPayFlashTimes.
                val amount = PreferencesManager(App.context).amount
                val times = PreferencesManager(App.context).times
                ((if (isWx) {
                    // Here the third argument is 1, with month 0 and the saved times; the VIP
                    // query passes 2, the month and 0.
                    PayRepository.queryWxOrder(QueryOrderStatusBody(orderId, amount, 1, 0, times))
                } else {
                    PayRepository.queryOrderStatus(
                        QueryOrderStatusBody(orderId, amount, 1, 0, times)
                    )
                }).apply {
                    // The service is started for any response that arrives, whether or not the
                    // code is 200; only an exception skips it.
                    App.context.startService(
                        Intent(
                            App.context, HttpFlashChatService::class.java
                        )
                    )
                    if (code == 200) {
                        // Adds the saved times to chatTimes, so 3 plus 5 gives 8. A second
                        // successful query for the same order adds them again.
                        PreferencesManager(App.context).chatTimes += PreferencesManager(App.context).times
                    }
                    block(code == 200)
                })
            } catch (e: Exception) {
                e.printStackTrace()
                block(false)
            }
        }
    }

    fun queryVipOrderStatus(
        orderId: String,
        amount: String = "",
        month: Int = 0,
        isWx: Boolean = false,
        block: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // These locals shadow the parameters, so the saved amount and month are sent.
                val amount = PreferencesManager(App.context).amount
                val month = PreferencesManager(App.context).month
                ((if (isWx) PayRepository.queryWxOrder(
                    QueryOrderStatusBody(
                        orderId, amount, 2, month, 0
                    )
                ) else PayRepository.queryOrderStatus(
                    QueryOrderStatusBody(
                        orderId, amount, 2, month, 0
                    )
                )).apply {
                    App.context.startService(
                        Intent(
                            App.context, HttpVipService::class.java
                        )
                    )
                    // isVip is overwritten on every response, so a non-200 result sets it false
                    // even if it was true.
                    PreferencesManager(App.context).isVip = (code == 200)
                    block(code == 200)
                })
            } catch (e: Exception) {
                e.printStackTrace()
                block(false)
            }
        }
    }
}
