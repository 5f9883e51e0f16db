/*
 * Pages through visiting users from the visit endpoint in fixed pages of 30, keyed by 1-based page
 * number. It computes next and previous keys the same way as the system-message source but stays
 * on the caller's dispatcher.
 */
package com.brinevik.mansocia.cache.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.model.user.RepoUser
import kotlin.math.ceil

class VisitUserPagingSource(private val apiInterface: ApiInterface) : PagingSource<Int, RepoUser>() {

    override fun getRefreshKey(state: PagingState<Int, RepoUser>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RepoUser> {
        return try {
            val currentPage = params.key ?: 1
            params.loadSize
            val pageSize = 30
            val response = apiInterface.userVisit(pageIndex = currentPage, pageSize = pageSize)

            // Example: a total of 31 gives 2 pages, so page 1 gets next key 2 and page 2 gets
            // none.
            val totalPages = ceil((response.data?.total ?: 0) / pageSize.toDouble())
            val nextPage = if (currentPage < totalPages) currentPage + 1 else null
            val prevPage = if (currentPage > 1) currentPage - 1 else null

            // A missing record list throws here, and the catch below reports it as a load error.
            LoadResult.Page(
                data = response.data?.record!!,
                prevKey = prevPage,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
