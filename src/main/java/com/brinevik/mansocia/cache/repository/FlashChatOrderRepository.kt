/*
 * Builds a Paging 3 flow of flash-chat time orders. Paging calls the factory whenever it needs a
 * new source, and each call creates a fresh FlashChatOrdersPagingSource from the shared API
 * service and the caller's Context.
 */
package com.brinevik.mansocia.cache.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinevik.mansocia.cache.source.FlashChatOrdersPagingSource
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder
import kotlinx.coroutines.flow.Flow

/**
 * 功能：闪聊订单
 */
object FlashChatOrderRepository {

    private const val PAGE_SIZE = 10

    internal val apiInterface: ApiInterface = ApiService.service

    /**
     * Each call builds a separate Pager whose pages are requested ten items at a time.
     */
    fun getRepoUserPagingData(context: Context): Flow<PagingData<FlashChatTimeOrder>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { FlashChatOrdersPagingSource(apiInterface, context) }
        ).flow
}
