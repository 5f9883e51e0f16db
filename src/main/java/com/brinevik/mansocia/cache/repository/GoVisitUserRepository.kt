/*
 * Exposes a paged flow of RepoUser records in pages of ten, loaded by GoVisitUserPagingSource
 * through the shared API service. Unlike the flash-chat repositories, it needs no Context or state
 * argument.
 */
package com.brinevik.mansocia.cache.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinevik.mansocia.cache.source.GoVisitUserPagingSource
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.RepoUser
import kotlinx.coroutines.flow.Flow

object GoVisitUserRepository {

    private const val PAGE_SIZE = 10

    internal val apiInterface: ApiInterface = ApiService.service

    fun getRepoUserPagingData(): Flow<PagingData<RepoUser>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { GoVisitUserPagingSource(apiInterface) }
        ).flow
}
