/*
 * Pairs a local store of flash-chat price configs, reached through the DAO from CacheManager, with
 * pass-through calls to the API for price configs, counts, opening flash chat, chat data and
 * orders. Writes and deletes run on Dispatchers.IO, while reads call the DAO from the caller's
 * context. queryPriceConfig does not store what it fetches, so caching needs a separate
 * saveFlashChatPriceConfig call.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.mansocia.cache.dao.FlashChatPriceDao
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.FlashChatData
import com.brinevik.mansocia.model.user.OpenFlashChat
import com.brinevik.mansocia.model.user.UserIdBean
import com.brinevik.mansocia.model.vip.FlashChatCountTime
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FlashChatPriceManager {

    private val apiInterface: ApiInterface = ApiService.service

    /**
     * The DAO is taken from CacheManager.get() once, when this object is first initialized.
     */
    internal val flashDao: FlashChatPriceDao = CacheManager.get().flashChatPriceDao

    suspend fun saveFlashChatPriceConfig(configs: List<FlashChatPriceConfig>) {
        withContext(Dispatchers.IO) {
            flashDao.insertConfigs(configs)
        }
    }

    /**
     * There is no dispatcher switch here, unlike save and delete, so the DAO query runs in the
     * calling coroutine's context.
     */
    suspend fun getFlashChatPriceConfig(): List<FlashChatPriceConfig> {
        return flashDao.getConfigs()
    }

    /**
     * Clears every stored config, so a later getFlashChatPriceConfig returns nothing until configs
     * are saved again.
     */
    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            flashDao.deleteAll()
        }
    }

    suspend fun queryPriceConfig(): ApiResult<List<FlashChatPriceConfig>> {
        return apiInterface.queryPriceConfig()
    }

    suspend fun countTimes(): ApiResult<FlashChatCountTime> {
        return apiInterface.countTimes()
    }

    suspend fun openFlashChat2(body: OpenFlashChat): ApiResult<String> {
        return apiInterface.openFlashChat2(body)
    }

    suspend fun flashChat(userId: String): ApiResult<FlashChatData> {
        return apiInterface.flashChat(userId)
    }

    suspend fun queryOrders(body: UserIdBean): ApiResult<List<FlashChatTimeOrder>> {
        return apiInterface.queryOrders(body)
    }
}
