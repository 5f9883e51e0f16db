/*
 * Fetches version data and the system on/off switch from the backend through the shared
 * ApiInterface, and returns each result as an ApiResult.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.VersionData
import com.brinevik.mansocia.model.user.VersionPost
import com.brinevik.mansocia.model.vip.SystemOpenOrClose

object OtherRepository {
    private val apiInterface: ApiInterface = ApiService.getService()

    /**
     * Sends a default-constructed VersionPost, so callers pass no request fields.
     */
    suspend fun version(): ApiResult<VersionData> = apiInterface.version(VersionPost())

    suspend fun systemSwitch(): ApiResult<SystemOpenOrClose> = apiInterface.systemSwitch()
}
