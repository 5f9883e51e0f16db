/*
 * Loads nearby users one page at a time, building the search condition from stored filter
 * preferences and location, and posts each page to LiveData. getUsers keeps a page cursor between
 * calls: a refresh resets it to 1, each successful response moves it forward, and it becomes -1
 * after the last page. Once it is -1, later calls post an empty list without sending a request.
 * The class also offers a cached paging flow and loads the current user into LiveData.
 */
package com.brinevik.mansocia.viewmodel.nearby

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brinevik.mansocia.cache.repository.RepoUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.ext.toNumberRole
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.login.LocalBody
import com.brinevik.mansocia.model.login.LocalBodyCondition
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.utils.PreferencesManager
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RightViewModel : ViewModel() {
    private val apiInterface: ApiInterface = ApiService.service

    val user = MutableLiveData<RepoUser>()

    /**
     * Next page to request; -1 once the last page has been loaded.
     */
    private var _pageIndex = 1
    /**
     * Holds only the latest page, replaced on each load. An empty list means there are no more
     * pages or the request failed.
     */
    val list = MutableLiveData<ArrayList<RepoUser>>()

    /**
     * cachedIn ties the paging stream to this ViewModel's scope, so collectors share one stream
     * that lives as long as the ViewModel.
     */
    fun getRepoUserPagingData(context: Context): Flow<PagingData<RepoUser>> {
        return RepoUserRepository.getRepoUserPagingData(context, 1)
            .cachedIn(viewModelScope)
    }

    fun getUsers(context: Context, isOnRefresh: Boolean) {
        if (isOnRefresh) _pageIndex = 1
        if (_pageIndex == -1) {
            list.value = ArrayList()
            return
        }
        val preferencesManager = PreferencesManager(context)
        val lat = preferencesManager.lat
        val lon = preferencesManager.lon

        val perWeight = preferencesManager.filterWeight
        // Filters are stored as "min-max" strings. A value without a dash gives the same bound for
        // both ends.
        val weightSplit = perWeight.split("-")

        val perHeight = preferencesManager.filterHeight
        val heightSplit = perHeight.split("-")

        val filterYear = preferencesManager.filterYear
        val perYearSplit = filterYear.split("-")

        val nowDate = LocalDate.now()
        // An age range becomes a birth-date range. For "20-30", the latest date is exactly 20
        // years ago and the earliest is 31 years ago plus one day, so people who have turned 30
        // but not 31 still match.
        val maxBirth = nowDate.plus(Period.ofYears(perYearSplit.first().toInt()).negated())
        val minBirth = nowDate.plus(Period.ofYears(perYearSplit.last().toInt() + 1).negated()).plusDays(1)

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val condition = LocalBodyCondition(
            preferencesManager.filterRoles.toNumberRole(),
            heightSplit.first(),
            heightSplit.last(),
            weightSplit.first(),
            weightSplit.last(),
            minBirth.format(formatter),
            maxBirth.format(formatter),
        )
        viewModelScope.launch {
            try {
                // An empty stored coordinate is sent as 0.0.
                val body = LocalBody(
                    lat = abs(if (lat.isEmpty()) 0.0 else lat.toDouble()),
                    lon = abs(if (lon.isEmpty()) 0.0 else lon.toDouble()),
                    pageIndex = _pageIndex, pageSize = 21,
                    reqState = 1,
                    condition = condition
                )
                val basePageData = apiInterface.searchRepoUsers(body)
                if (basePageData.code == 200) {
                    // For example, a total of 50 gives 50 / 21.0 = 2.38, rounded up to 3 pages. A
                    // null total gives 0 pages, so the cursor becomes -1.
                    val pageCount = ceil((basePageData.data?.total ?: 0) / 21.0)
                    basePageData.data?.record?.let {
                        list.value = it
                    }
                    // On page 3 of 3, the check 3 < 3 is false, so the cursor becomes -1.
                    _pageIndex = if (_pageIndex < pageCount) {
                        _pageIndex.plus(1)
                    } else {
                        -1
                    }
                } else {
                    // The cursor is left as it was, so the next call requests the same page again.
                    list.value = ArrayList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                list.value = ArrayList()
            }
        }
    }

    fun getUser_2() {
        viewModelScope.launch {
            try {
                val repoUser = UserManager.getUser()
                // If no user is stored, an empty RepoUser is posted. Exceptions are only printed
                // and leave the value unchanged.
                user.value = repoUser ?: RepoUser()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
