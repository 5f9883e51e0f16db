/*
 * Builds a paged Flow of RepoUser items. Each time paging starts or is invalidated, the Pager
 * creates a fresh RepoUserPagingSource. That source uses the shared ApiInterface and the caller's
 * Context and reqState.
 */
package com.brinevik.mansocia.cache.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinevik.mansocia.cache.source.RepoUserPagingSource
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.RepoUser
import kotlinx.coroutines.flow.Flow

object RepoUserRepository {
    private const val PAGE_SIZE = 30
    private val apiInterface: ApiInterface = ApiService.getService()

    /**
     * 获取仓库用户分页数据
     */
    fun getRepoUserPagingData(
        context: Context,
        reqState: Int = 0
    ): Flow<PagingData<RepoUser>> {
        // Pages hold 30 items, but the first load asks for only 21. The next page is requested
        // when the UI comes within 3 items of the edge of the loaded data.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 3,
                initialLoadSize = 21
            ),
            pagingSourceFactory = {
                RepoUserPagingSource(
                    apiInterface = apiInterface,
                    context = context,
                    reqState = reqState
                )
            }
        ).flow
    }
}
