/*
 * Builds a Paging 3 flow of flash-chat users in pages of ten. A request state is passed through to
 * FlashChatUserPagingSource along with the API service and the Context.
 */
package com.brinevik.mansocia.cache.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinevik.mansocia.cache.source.FlashChatUserPagingSource
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.vip.FlashChatUser
import kotlinx.coroutines.flow.Flow

object FlashChatUserRepository {

    private const val PAGE_SIZE = 10

    internal val apiInterface: ApiInterface = ApiService.service

    /**
     * reqState defaults to 1, and its value is handed unchanged to every paging source this Pager
     * creates.
     */
    fun getRepoUserPagingData(context: Context, reqState: Int = 1): Flow<PagingData<FlashChatUser>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { FlashChatUserPagingSource(apiInterface, context, reqState) }
        ).flow
}
