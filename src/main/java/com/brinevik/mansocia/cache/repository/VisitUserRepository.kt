/*
 * Exposes visiting users as a paged Flow, with each page loaded from ApiService by
 * VisitUserPagingSource.
 */
package com.brinevik.mansocia.cache.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinevik.mansocia.cache.source.VisitUserPagingSource
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.RepoUser
import kotlinx.coroutines.flow.Flow

object VisitUserRepository {

    private const val PAGE_SIZE = 10
    internal val apiInterface = ApiService.service

    fun getRepoUserPagingData(): Flow<PagingData<RepoUser>> {
        // Only pageSize is set, so the first load uses the Paging default of three pages, here 30
        // items.
        val config = PagingConfig(pageSize = PAGE_SIZE)
        return Pager(
            config = config,
            pagingSourceFactory = { VisitUserPagingSource(apiInterface) }
        ).flow
    }
}
