/*
 * Wraps the network calls used around login: sending a code, phone login, reporting location,
 * updating the profile after login and uploading a multipart file. Every call except updateLatLon
 * returns the ApiResult for the caller to inspect.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.login.LocalBody
import com.brinevik.mansocia.model.login.LoginBody
import com.brinevik.mansocia.model.login.LoginUpdateUserInfoBody
import com.brinevik.mansocia.model.login.SendVerCodeBody
import com.brinevik.mansocia.model.user.RepoUser
import okhttp3.MultipartBody
import okhttp3.RequestBody

object LoginRepository {

    private val apiInterface: ApiInterface = ApiService.service

    /**
     * 发送验证码
     */
    suspend fun sendVerificationCode(phone: String): ApiResult<String> =
        apiInterface.sendVerificationCode(SendVerCodeBody(phone))

    /**
     * 登录
     */
    suspend fun login(body: LoginBody): ApiResult<RepoUser> =
        apiInterface.phoneLogin(body)

    /**
     * The API result is discarded, so callers cannot tell whether the location update succeeded,
     * though a thrown exception still reaches them.
     */
    suspend fun updateLatLon(body: LocalBody) {
        apiInterface.updateLatLon(body)
    }

    suspend fun loginUpdateUser(body: LoginUpdateUserInfoBody): ApiResult<RepoUser> =
        apiInterface.loginUpdateUser(body)

    /**
     * The file part and both text parts are forwarded to mediaAdd in this order.
     */
    suspend fun uploadFile(
        file: MultipartBody.Part,
        type: RequestBody,
        name: RequestBody
    ): ApiResult<String> {
        return apiInterface.mediaAdd(file, type, name)
    }
}
