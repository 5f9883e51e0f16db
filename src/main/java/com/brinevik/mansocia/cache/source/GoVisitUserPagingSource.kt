/*
 * Pages users from the go-visit endpoint for the Paging library, 30 per 1-based page, using no
 * stored preferences. Prev and next keys follow from the reported total, and any exception becomes
 * an error result.
 */
package com.brinevik.mansocia.cache.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.model.user.RepoUser
import kotlin.math.ceil

class GoVisitUserPagingSource (
    private val apiInterface: ApiInterface
) : PagingSource<Int, RepoUser>() {

    override fun getRefreshKey(state: PagingState<Int, RepoUser>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Reloads from the page before the one nearest the anchor, or from page 1 when there
            // is no anchor or that page has no previous key.
            anchorPage?.prevKey
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, RepoUser> {
        return try {
            val currentPage = params.key ?: 1
            val limit = 30
            val response =  apiInterface.userGoVisit(currentPage, limit)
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
