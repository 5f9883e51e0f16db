/*
 * Loads system messages from the backend in two ways: a single direct page request, or a Paging
 * stream backed by SystemMessagePagingSource.
 */
package com.brinevik.mansocia.cache.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinevik.mansocia.cache.source.SystemMessagePagingSource
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.SystemMessage
import com.brinevik.mansocia.model.user.SystemMessageData
import kotlinx.coroutines.flow.Flow

object SystemMessageManager {

    private val apiInterface = ApiService.getService()

    /**
     * With the default arguments this fetches page 1 holding a single message, so page numbering
     * starts at 1.
     */
    suspend fun systemMessage(
        pageIndex: Int = 1,
        pageSize: Int = 1
    ): ApiResult<SystemMessageData> = apiInterface.systemMessage(pageIndex = pageIndex, pageSize = pageSize)

    /**
     * 获取系统消息分页数据Flow
     */
    fun getSystemMessagePagingData(): Flow<PagingData<SystemMessage>> {
        // Only the page size of 30 is set. The initial load therefore uses the Paging default of
        // three pages, 90 items, and prefetching also starts 30 items from the edge.
        return Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = { SystemMessagePagingSource(apiInterface = apiInterface) }
        ).flow
    }
}
