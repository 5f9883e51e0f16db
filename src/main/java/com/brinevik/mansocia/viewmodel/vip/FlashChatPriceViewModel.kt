/*
 * Fetches flash chat price configurations in the ViewModel's coroutine scope and publishes them
 * through the list LiveData that getList returns.
 */
package com.brinevik.mansocia.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.cache.repository.FlashChatPriceManager
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig
import kotlinx.coroutines.launch

class FlashChatPriceViewModel : ViewModel() {

    private val list = MutableLiveData<List<FlashChatPriceConfig>>()

    fun getList(): MutableLiveData<List<FlashChatPriceConfig>> {
        return list
    }

    fun getFlashChatPriceConfig() {
        viewModelScope.launch {
            try {
                list.value = FlashChatPriceManager.getFlashChatPriceConfig()
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed fetch still emits a value, an empty list, so observers stop waiting
                // instead of receiving nothing.
                list.value = ArrayList()
            }

        }
    }

}
