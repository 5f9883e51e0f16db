/*
 * Loads the stored user's flash chat orders for the Paging library, 30 per 1-based page. Each load
 * sends the user id, page and limit, then derives prev and next keys from the reported total; any
 * exception, including a missing record list, becomes an error result.
 */
package com.brinevik.mansocia.cache.source

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.model.vip.FlashChatOrderBody
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder
import com.brinevik.mansocia.utils.PreferencesManager
import kotlin.math.ceil

class FlashChatOrdersPagingSource (
    private val apiInterface: ApiInterface,
    private val context: Context
) : PagingSource<Int, FlashChatTimeOrder>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FlashChatTimeOrder> {
        return try {
            val currentPage = params.key ?: 1
            val limit = 30
            val userId = PreferencesManager(context).userId
            val response =  apiInterface.queryFlashChatOrders(FlashChatOrderBody(userId, limit, currentPage))
            // A total of 65 gives ceil(65 / 30) = 3 pages, so page 3 gets no next key.
            val total = ceil((response.data?.total ?: 0).toDouble() / limit)
            LoadResult.Page(
                data = response.data?.record!!,
                prevKey = if (currentPage>1) currentPage-1 else null,
                nextKey = if (currentPage < total) currentPage+1 else null
            )
        }catch (ex: Exception){
            LoadResult.Error(ex)
        }
    }

    /**
     * Returning null makes a refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FlashChatTimeOrder>): Int? {
        return null
    }
}
