/*
 * Combines locally cached VIP price configs, held in CacheManager's vipPriceDao, with remote VIP
 * calls through ApiService. Local writes switch to the IO dispatcher. Cache reads and network
 * calls run on the caller's dispatcher.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.vip.VipConfig
import com.brinevik.mansocia.model.vip.VipPriceConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VipPriceManager{
    private val apiInterface = ApiService.service
    internal val vipPriceDao = CacheManager.get().vipPriceDao

    suspend fun saveVipPriceConfig(configs: List<VipPriceConfig>): Unit = withContext(Dispatchers.IO){ vipPriceDao.insertConfigs(configs) }

    suspend fun getVipPriceConfig() = vipPriceDao.getConfigs()

    suspend fun deleteAll(): Unit =
        withContext(Dispatchers.IO){ vipPriceDao.deleteAll() }

    /**
     * Only fetches from the network and does not touch vipPriceDao, so caching the result needs a
     * separate saveVipPriceConfig call.
     */
    suspend fun  queryVipPriceConfig() =apiInterface.queryVipPriceConfig()

    suspend fun  getVIPMessage() =apiInterface.getVIPMessage()

    suspend fun  vipFlashChat() =apiInterface.vipFlashChat()

    suspend fun vipConfigSet(body: VipConfig) = apiInterface.vipConfigSet(body)

}
