/*
 * Loads the current user and pages of users matched against filters saved in preferences. getUsers
 * turns the saved "min-max" height, weight and age strings and the roles into a search condition,
 * then sends it with the stored location and a page cursor. The cursor is kept between calls:
 * refresh resets it to 1, and -1 means no pages remain. Each result replaces the list LiveData,
 * which is set empty on error or at the end. A Paging flow from RepoUserRepository is offered as
 * well.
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
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.login.LocalBody
import com.brinevik.mansocia.model.login.LocalBodyCondition
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.ceil

class LeftViewModel : ViewModel() {
    private val apiInterface = ApiService.service
    /**
     * Falls back to an empty RepoUser when UserManager returns null.
     */
    val user = MutableLiveData<RepoUser>()

    // 当前页码，-1 表示没有更多数据
    private var _pageIndex = 1

    /**
     * Holds only the latest page; earlier pages are replaced, not added to.
     */
    val list = MutableLiveData<ArrayList<RepoUser>>()

    /**
     * 加载用户数据
     */
    fun getUser() {
        viewModelScope.launch {
            try {
                user.value = UserManager.getUser() ?: RepoUser()
            } catch (e: Exception) {
                // An exception leaves user at its previous value.
                e.printStackTrace()
            }
        }
    }

    /**
     * 按筛选条件分页加载用户列表，每页21条
     */
    fun getUsers(context: Context, isOnRefresh: Boolean) {
        if (isOnRefresh) {
            _pageIndex = 1
        }
        // After the last page, calls that are not refreshes post an empty list and send no
        // request.
        if (_pageIndex == -1) {
            list.value = ArrayList()
            return
        }
        val preferencesManager = PreferencesManager(context)
        // The first part is used as the minimum and the last part as the maximum, so a value with
        // no dash gives the same bound twice.
        val filterHeights = preferencesManager.filterHeight.split("-")
        val filterWeights = preferencesManager.filterWeight.split("-")
        val filterYears = preferencesManager.filterYear.split("-")
        val currentDate = LocalDate.now()
        // 计算减去指定年份后的日期
        val minBirthday =
            currentDate.plus(Period.ofYears(filterYears[0].toInt()).negated())
        // A maximum age of 30 means a birthday no earlier than today minus 31 years plus one day,
        // so people who have already turned 31 are left out.
        val maxBirthday = currentDate.plus(Period.ofYears(filterYears[filterYears.size - 1].toInt() + 1).negated()).plusDays(1)
        // 定义日期格式
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The earliest allowed birthday (maxBirthday) is passed before the latest (minBirthday).
        val condition = LocalBodyCondition(
            preferencesManager.filterRoles.toNumberRole(),
            filterHeights[0],
            filterHeights[filterHeights.size - 1],
            filterWeights[0],
            filterWeights[filterWeights.size - 1],
            maxBirthday.format(dateTimeFormatter),
            minBirthday.format(dateTimeFormatter)
        )
        viewModelScope.launch {
            try {
                // Blank coordinates fall back to 0.0. The page size is fixed at 21, matching the
                // divisor used for the page count below.
                val body = LocalBody(
                    abs(preferencesManager.lat.ifEmpty { "0.0" }.toDouble()),
                    abs(preferencesManager.lon.ifEmpty { "0.0" }.toDouble()),
                    _pageIndex,
                    21,
                    0,
                    condition
                )
                val result = apiInterface.searchRepoUsers(body)
                // A non-200 code leaves the cursor unchanged, so the next call asks for the same
                // page again.
                if (result.code != 200) {
                    list.value = ArrayList()
                    return@launch
                }
                // Page count, for example 50 records gives ceil(50 / 21) = 3 pages.
                val total = ceil((result.data?.total ?: 0).toDouble() / 21)
                // A null record leaves list untouched, but the cursor still moves on.
                result.data?.record?.let {
                    list.value = it
                }
                // On page 2 of 3 the cursor becomes 3; on page 3 it becomes -1. A total of 0 also
                // gives -1 after the first call.
                _pageIndex = if (_pageIndex < total) _pageIndex + 1 else -1
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception posts an empty list and keeps the cursor, so the page can be asked
                // for again.
                list.value = ArrayList()
            }
        }
    }

    /**
     * Pages are cached in viewModelScope and cleared together with the ViewModel.
     */
    fun getRepoUserPagingData(context: Context): Flow<PagingData<RepoUser>> {
        return RepoUserRepository.getRepoUserPagingData(context).cachedIn(viewModelScope)
    }
}
