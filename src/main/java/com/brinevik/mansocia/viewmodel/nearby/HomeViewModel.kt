/*
 * Supplies the home screen with banners, flash chat duration and price data, the result of opening
 * a flash chat, and a paged flash chat user stream. Each loader runs in viewModelScope, calls a
 * repository or manager, and publishes the result to LiveData. On an exception it publishes a
 * fallback instead: an empty list, null or false. A successful open also lowers the stored chat
 * count by one and starts HttpFlashChatService.
 */
package com.brinevik.mansocia.viewmodel.nearby

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.CommonRepository
import com.brinevik.mansocia.cache.repository.FlashChatPriceManager
import com.brinevik.mansocia.cache.repository.FlashChatUserRepository
import com.brinevik.mansocia.model.user.BannerData
import com.brinevik.mansocia.model.user.FlashChatData
import com.brinevik.mansocia.model.user.OpenFlashChat
import com.brinevik.mansocia.model.vip.FlashChatUser
import com.brinevik.mansocia.service.HttpFlashChatService
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Date

class HomeViewModel : ViewModel() {
    /**
     * Replaced on each getBannerData call and holds only banners whose time window covers the
     * moment of loading.
     */
    val bannerData = MutableLiveData<ArrayList<BannerData>>()

    /**
     * Set to null when the request throws or the server sends no data.
     */
    val flashChatData = MutableLiveData<FlashChatData?>()

    /**
     * Mutable backing field. The UI observes it only through the read-only openFlashChat2Status.
     */
    private val _openFlashChat2Status = MutableLiveData<Boolean>()

    val openFlashChat2Status: LiveData<Boolean> get() = _openFlashChat2Status

    /**
     * 打开闪聊
     * @param userId 用户id
     * @param chatTimeId 服务时间id
     */
    fun openFlashChat2(userId: String, chatTimeId: Int, context: Context) {
        viewModelScope.launch {
            try {
                val result = FlashChatPriceManager.openFlashChat2(OpenFlashChat(userId, chatTimeId))
                // The toast text comes from the response code: 200 means success, 3016 has its own
                // message, and any other code shows the generic failure text.
                val message: String? = when (result.code) {
                    200 -> {
                        context.getString(R.string.open_flash_s)
                    }
                    3016 -> {
                        context.getString(R.string.audt_no_flash)
                    }
                    else -> {
                        context.getString(R.string.open_flash_e)
                    }
                }
                showToast(message!!)
                // Only code 200 gives true. The check below reads back this value, so the success
                // steps run only after observers have been told.
                _openFlashChat2Status.value = result.code == 200
                if (_openFlashChat2Status.value == true) {
                    // The stored chat count drops by one for each successful open, for example 3
                    // becomes 2. The read and the write use separate PreferencesManager instances.
                    val chatTimes = PreferencesManager(context).chatTimes
                    PreferencesManager(context).chatTimes = chatTimes - 1
                    context.startService(Intent(context, HttpFlashChatService::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val message = context.getString(R.string.open_flash_e)
                showToast(message)
                _openFlashChat2Status.value = false
            }
        }
    }

    /**
     * 返回闪聊用户数据流
     * @return Flow<PagingData<FlashChatUser>>
     */
    fun getRepoUserPagingData(context: Context): Flow<PagingData<FlashChatUser>> {
        // cachedIn keeps loaded pages in viewModelScope so collectors can share them, and drops
        // them when the ViewModel is cleared.
        return FlashChatUserRepository.getRepoUserPagingData(context).cachedIn(viewModelScope)
    }

    /**
     * 加载首页闪聊轮播
     */
    fun getBannerData() {
        viewModelScope.launch {
            try {
                val result = CommonRepository.checkBanner()
                // Current time in epoch milliseconds. Both window ends are inclusive, so a banner
                // whose endTime equals nowTime is still shown.
                val nowTime = Date().time
                // 只保留当前处于展示时间段内的轮播
                val data =
                    (result.data ?: ArrayList()).filter { it.startTime <= nowTime && it.endTime >= nowTime }
                // Copied into a new ArrayList because the LiveData holds an ArrayList, not the
                // List that filter returns.
                bannerData.value = ArrayList(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the previous banners are replaced by an empty list rather than kept.
                bannerData.value = ArrayList()
            }
        }
    }

    /**
     * 获取开启闪聊时长及价钱
     */
    fun getFlashChat() {
        viewModelScope.launch {
            try {
                // Reads the user id through the application context, so this method needs no
                // Context argument.
                val userId = PreferencesManager(App.context).userId
                val result = FlashChatPriceManager.flashChat(userId)
                flashChatData.value = result.data
            } catch (e: Exception) {
                e.printStackTrace()
                flashChatData.value = null
            }
        }
    }
}
