/*
 * Forwards user-profile requests to the shared API service and returns each ApiResult unchanged.
 * These cover fetching a user, remarks, image state, profile updates, the behaviorAct and
 * behaviorRemoveAct calls, and the cid update.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.FollowUserBody
import com.brinevik.mansocia.model.user.QueryImageState
import com.brinevik.mansocia.model.user.RemarksBody
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.model.user.UpdateUserInfoBody

object HttpUserRepository {

    private val apiInterface: ApiInterface = ApiService.service

    suspend fun getUser(userId: String): ApiResult<RepoUser> {
        return apiInterface.user(userId)
    }

    suspend fun updateRemark(body: RemarksBody): ApiResult<String> {
        return apiInterface.updateRemark(body)
    }

    suspend fun queryImageState(): ApiResult<List<QueryImageState>> {
        return apiInterface.queryImage()
    }

    suspend fun updateUserInfo(body: UpdateUserInfoBody): ApiResult<RepoUser> {
        return apiInterface.updateUser(body)
    }

    /**
     * Builds a FollowUserBody with type fixed at 1, so callers cannot pick another type through
     * this method.
     */
    suspend fun behaviorAct(userId: String): ApiResult<String> {
        return apiInterface.behaviorAct(FollowUserBody(toUserId = userId, type = 1))
    }

    /**
     * Sends the same body as behaviorAct, type 1 included, and differs from it only in the API
     * method called.
     */
    suspend fun behaviorRemoveAct(userId: String): ApiResult<String> {
        return apiInterface.behaviorRemoveAct(FollowUserBody(toUserId = userId, type = 1))
    }

    suspend fun updateCid(cid: String): ApiResult<String> {
        return apiInterface.updateCid(cid)
    }

}
