/*
 * Declares the Retrofit calls the chat module makes to its backend: two lookups by user id, a
 * multipart media upload, an image delete by URL and a JSON-bodied push request. ApiService turns
 * it into a client, and every call answers with an ApiResult wrapping a String.
 */
package com.tencent.qcloud.tuikit.tuichat.http

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Leading slashes make Retrofit resolve each path from the host root, so any path segment in the
 * base URL is dropped.
 */
interface ApiInterface {

    // 获取用户距离信息
    @GET("/brinevik/user/distance")
    fun queryDistance(@Query("userId") userId:String):Call<ApiResult<String>>

    // 发送用户警告
    @GET("/brinevik/add/warn")
    fun addWarn(@Query("userId") userId:String):Call<ApiResult<String>>


    @Multipart
    @POST("/brinevik/media/upload")
    fun mediaAdd(@Part file: MultipartBody.Part?, @Part("fileType") fileType: RequestBody?, @Part("fileName") fileName: RequestBody?): Call<ApiResult<String>>


    @GET("/brinevik/media/delete/image")
    fun removeFlashImage(@Query("url") url:String):Call<ApiResult<String>>

    @POST("/brinevik/single/push")
    fun sendGeTuiMessage(@Body bean: GeTuiMessage):Call<ApiResult<String>>
}
