/*
 * Declares the Retrofit endpoints this module calls: a multipart media upload and two JSON POSTs,
 * report and appeal. Each one suspends and returns an ApiResult carrying a String.
 */
package com.brinevik.uicommon.http

import com.brinevik.uicommon.ReportBean
import com.brinevik.uicommon.ReportBean1
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterface {
    /**
     * 多媒体接口
     */
    @Multipart
    @POST("/brinevik/media/upload")
    suspend fun mediaAdd(
        @Part file: MultipartBody.Part,
        @Part("fileType") fileType: RequestBody,
        @Part("fileName") fileName: RequestBody
    ): ApiResult<String>

    /**
     * Gson serializes the ReportBean as the JSON request body.
     */
    @POST("/brinevik/report")
    suspend fun report(@Body body: ReportBean): ApiResult<String>

    @POST("/brinevik/appeal")
    suspend fun appeal(@Body body: ReportBean1): ApiResult<String>


}
