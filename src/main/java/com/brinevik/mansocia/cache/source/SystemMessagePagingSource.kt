/*
 * Serves system messages to the Paging library, fetching each page from the remote system-message
 * endpoint on the IO dispatcher. Keys are 1-based page numbers. `load` turns a key into a request
 * and works out the neighbouring keys from the reported total. `getRefreshKey` reuses the previous
 * key of the page nearest the anchor.
 */
package com.brinevik.mansocia.cache.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.model.user.SystemMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

class SystemMessagePagingSource(
    private val apiInterface: ApiInterface
) : PagingSource<Int, SystemMessage>() {

    override fun getRefreshKey(state: PagingState<Int, SystemMessage>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SystemMessage> {
        return withContext(Dispatchers.IO) {
            try {
                // A null key, as on the first load, starts at page 1.
                val currentPage = params.key ?: 1
                val pageSize = 30 // 设置页面大小

                // 调用系统消息API获取数据
                val response = apiInterface.systemMessage(
                    pageIndex = currentPage,
                    pageSize = pageSize
                )

                // 计算总页数
                val totalPages = ceil((response.data?.total ?: 0) / pageSize.toDouble())

                // Example: a total of 65 with a page size of 30 gives 3 pages, so page 3 gets no
                // next key and the list ends. A total of 0 gives 0 pages, so page 1 gets no next
                // key.
                val nextPage = if (currentPage < totalPages) currentPage + 1 else null
                val prevPage = if (currentPage > 1) currentPage - 1 else null
                return@withContext LoadResult.Page(
                    data = response.data?.record ?: arrayListOf(),
                    prevKey = prevPage,
                    nextKey = nextPage
                )
            } catch (e: Exception) {
                // Any exception, including a network failure, becomes an error result for the
                // pager to show.
                return@withContext LoadResult.Error(e)
            }
        }
    }
}
