/*
 * Searches users for the Paging library, 21 per 1-based page, using filters kept in stored
 * preferences. Each load runs on the IO dispatcher and turns the weight, height and age range
 * strings into a condition. It wraps that condition with location, page, limit and reqState, then
 * derives prev and next keys from the reported total. Failures are logged and returned as error
 * results, and a missing record list yields an empty page.
 */
package com.brinevik.mansocia.cache.source

import android.content.Context
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.model.login.LocalBody
import com.brinevik.mansocia.model.login.LocalBodyCondition
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.utils.PreferencesManager
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepoUserPagingSource (
    val apiInterface: ApiInterface,
    val context: Context,
    val reqState: Int = 0
) : PagingSource<Int, RepoUser>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RepoUser> {
        return withContext(Dispatchers.IO) {
            try {
                val currentPage = params.key ?: 1
                val limit = 21
                val preferencesManager = PreferencesManager(context)
                // Ranges are "min-max" strings, and only the first and last parts are used, so a
                // single value such as "25" serves as both bounds. A non-numeric age throws and
                // ends as an error result.
                val weight = preferencesManager.filterWeight.split("-")
                val height = preferencesManager.filterHeight.split("-")
                val age = preferencesManager.filterYear.split("-")
                val currentDate: LocalDate = LocalDate.now()
                // An age range of 18-30 puts startDate 18 years ago, the latest birth date, and
                // endDate 30 years ago, the earliest; the condition below takes endDate first.
                val startDate: LocalDate = currentDate.plus(Period.ofYears(age[0].toInt()).negated())
                val endDate: LocalDate = currentDate.plus(Period.ofYears(age[age.size-1].toInt()).negated())
                val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val condition = LocalBodyCondition(
                    preferencesManager.filterRoles,
                    height[0],
                    height[height.size-1],
                    weight[0],
                    weight[weight.size-1],
                            endDate.format(formatter),
                            startDate.format(formatter)
                )
                // Empty coordinates fall back to 0.0, and abs drops the sign.
                val bodyCondition = LocalBody(
                    abs(preferencesManager.lat.ifEmpty {"0.0"}.toDouble()),
                    abs(preferencesManager.lon.ifEmpty {"0.0"}.toDouble()),
                    currentPage,
                    limit,
                    reqState,
                    condition
                )
                val response =  apiInterface.searchRepoUsers(bodyCondition)
                val total = ceil((response.data?.total ?: 0).toDouble() / limit)
                LoadResult.Page(
                    data = response.data?.record ?: ArrayList(),
                    prevKey = if (currentPage>1) currentPage-1 else null,
                    nextKey = if (currentPage < total) currentPage+1 else null
                )
            }catch (ex: Exception){
                Log.e("RepoUserPagingSource", ex.toString())
                LoadResult.Error(ex)
            }
        }
    }


    /**
     * Returning null makes a refresh restart at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RepoUser>): Int? {
        return null
    }
}
