/*
 * Handles flash chat actions for a screen: opening a flash chat, loading the user's flash chat
 * order records into a LiveData list, and exposing a paged order stream. Each request runs in
 * viewModelScope on the main thread, and its result becomes LiveData values or toasts. A
 * successful open also lowers the locally stored chat count and starts the background service.
 */
package com.brinevik.mansocia.viewmodel.vip

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.FlashChatOrderRepository
import com.brinevik.mansocia.cache.repository.FlashChatPriceManager
import com.brinevik.mansocia.model.user.OpenFlashChat
import com.brinevik.mansocia.model.user.UserIdBean
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder
import com.brinevik.mansocia.service.HttpFlashChatService
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlashChatViewModel : ViewModel() {

    private val list = MutableLiveData<List<FlashChatTimeOrder>>()

    fun getList(): MutableLiveData<List<FlashChatTimeOrder>> {
        return list
    }

    private val _openFlashChat2Status = MutableLiveData<Boolean>()
    val openFlashChat2Status: LiveData<Boolean> get() = _openFlashChat2Status

    /**
     * Picks the toast from the response code: 200 means success, 3016 gets its own message, and
     * any other code or an exception shows the error text. The status becomes true only for 200.
     */
    fun openFlashChat2(context: Context, userId: String, chatTimeId: Int) {
        viewModelScope.launch {
            try {
                val result = FlashChatPriceManager.openFlashChat2(OpenFlashChat(userId, chatTimeId))
                val stringResId =
                    if (result.code == 200) R.string.open_flash_s else if (result.code == 3016) R.string.audt_no_flash else R.string.open_flash_e
                showToast(context.getString(stringResId))
                // The status is posted before the branch below. If the preference update or the
                // service start throws, the catch overwrites the status with false and shows the
                // error toast.
                _openFlashChat2Status.value = result.code == 200
                if (_openFlashChat2Status.value == true) {
                    // one flash chat use consumed, then start the service
                    val chatTimes = PreferencesManager(context).chatTimes
                    // For example, a stored count of 3 becomes 2 after one successful open.
                    PreferencesManager(context).chatTimes = chatTimes - 1
                    context.startService(Intent(context, HttpFlashChatService::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(context.getString(R.string.open_flash_e))
                _openFlashChat2Status.value = false
            }
        }
    }

    //获取闪聊订单记录
    fun queryOrders(userId: String) {
        viewModelScope.launch {
            try {
                val result = FlashChatPriceManager.queryOrders(UserIdBean(userId))
                // A non-200 code or null data both post an empty list, so the list never holds
                // null here.
                list.value =
                    if (result.code == 200) result.data ?: ArrayList() else ArrayList()
            } catch (e: Exception) {
                e.printStackTrace()
                list.value = ArrayList()
            }
        }
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope until the ViewModel is cleared. Each call
     * wraps a new cache.
     */
    fun getRepoUserPagingData(context: Context): Flow<PagingData<FlashChatTimeOrder>> {
        return FlashChatOrderRepository.getRepoUserPagingData(context).cachedIn(viewModelScope)
    }

}
