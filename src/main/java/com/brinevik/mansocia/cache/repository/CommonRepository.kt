/*
 * Forwards the banner query to the shared API service and returns its result as is, with no
 * caching or filtering.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.BannerData
import java.util.ArrayList

object CommonRepository {

    private val apiInterface: ApiInterface = ApiService.service

    suspend fun checkBanner(): ApiResult<ArrayList<BannerData>> {
        return apiInterface.checkBanner()
    }
}
