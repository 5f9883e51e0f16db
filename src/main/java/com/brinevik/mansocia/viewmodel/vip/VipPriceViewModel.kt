/*
 * Sends three VIP requests, each launched in viewModelScope and reported through its own LiveData:
 * loading price configurations, the flash chat call and saving display settings. On any exception,
 * the list falls back to empty and the flags to false, so observers receive a value even when a
 * request fails.
 */
package com.brinevik.mansocia.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.cache.repository.VipPriceManager
import com.brinevik.mansocia.model.vip.VipConfig
import com.brinevik.mansocia.model.vip.VipPriceConfig
import kotlinx.coroutines.launch

class VipPriceViewModel : ViewModel() {

    private val list = MutableLiveData<List<VipPriceConfig>>()

    /**
     * The getters return these flags as MutableLiveData, so callers can also set them.
     */
    private val vipFlashChatSuccess = MutableLiveData<Boolean>()

    private val vipConfigSetSuccess = MutableLiveData<Boolean>()

    fun getList(): MutableLiveData<List<VipPriceConfig>> {
        return list
    }

    fun getVipFlashChatSuccess(): MutableLiveData<Boolean> {
        return vipFlashChatSuccess
    }

    fun getVipConfigSetSuccess(): MutableLiveData<Boolean> {
        return vipConfigSetSuccess
    }

    fun getVipPriceConfig() {
        viewModelScope.launch {
            try {
                list.value = VipPriceManager.getVipPriceConfig()
            } catch (e: Exception) {
                e.printStackTrace()
                list.value = ArrayList()
            }
        }
    }

    /**
     * Success means only a response code of 200. Other codes and exceptions both post false, so
     * observers cannot tell them apart.
     */
    fun vipFlashChat() {
        viewModelScope.launch {
            try {
                val vipFlashChat = VipPriceManager.vipFlashChat()
                vipFlashChatSuccess.value = vipFlashChat.code == 200
            } catch (e: Exception) {
                e.printStackTrace()
                vipFlashChatSuccess.value = false
            }
        }
    }

    /**
     * The three Int settings go into one VipConfig unchanged, in the order given.
     */
    fun vipConfigSet(hideTime: Int, hideLocation: Int, readOrNot: Int) {
        viewModelScope.launch {
            try {
                val vipConfigSet =
                    VipPriceManager.vipConfigSet(VipConfig(hideTime, hideLocation, readOrNot))
                vipConfigSetSuccess.value = vipConfigSet.code == 200
            } catch (e: Exception) {
                e.printStackTrace()
                vipConfigSetSuccess.value = false
            }
        }
    }

}
