/*
 * Pages nearby flash chat users for the Paging library, 30 per 1-based page. Each load builds a
 * request from the stored latitude and longitude plus the page and limit. It turns the reported
 * total into prev and next keys, and exceptions such as a missing record list come back as error
 * results.
 */
package com.brinevik.mansocia.cache.source

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.model.login.LocalBody
import com.brinevik.mansocia.model.vip.FlashChatUser
import com.brinevik.mansocia.utils.PreferencesManager
import kotlin.math.abs
import kotlin.math.ceil

class FlashChatUserPagingSource (
    private val apiInterface: ApiInterface,
    private val context: Context,
    private val reqState: Int = 1
) : PagingSource<Int, FlashChatUser>() {

    override fun getRefreshKey(state: PagingState<Int, FlashChatUser>): Int? {
        // With no anchor the key is null and loading restarts at page 1; otherwise the page before
        // the one nearest the anchor is reloaded.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, FlashChatUser> {
        return try {
            val currentPage = params.key ?: 1
            val limit = 30
            val preferencesManager = PreferencesManager(context)
            val bodyCondition = LocalBody(
                abs(preferencesManager.lat.toDoubleOrNull() ?: 0.0),
                abs(preferencesManager.lon.toDoubleOrNull() ?: 0.0),
                currentPage,
                limit,
                0
            )
            val response =  apiInterface.queryFlashChatUsers(bodyCondition)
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
}
