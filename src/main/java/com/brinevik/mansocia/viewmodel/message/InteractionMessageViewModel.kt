/*
 * Exposes two paged user lists, for visit users and go-visit users, from their repositories, each
 * cached in viewModelScope so collectors share loaded pages while the view model lives.
 */
package com.brinevik.mansocia.viewmodel.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brinevik.mansocia.cache.repository.GoVisitUserRepository
import com.brinevik.mansocia.cache.repository.VisitUserRepository
import com.brinevik.mansocia.model.user.RepoUser

import kotlinx.coroutines.flow.Flow

class InteractionMessageViewModel : ViewModel() {

    /**
     * Each read of this getter builds a new flow with a new cache, so a collector should read it
     * once and keep it.
     */
    val visitUserPagingData: Flow<PagingData<RepoUser>>
        get() = VisitUserRepository.getRepoUserPagingData().cachedIn(viewModelScope)
    val goVisitUserPagingData: Flow<PagingData<RepoUser>>
        get() = GoVisitUserRepository.getRepoUserPagingData().cachedIn(viewModelScope)
}
