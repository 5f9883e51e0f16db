/*
 * Builds a new Retrofit client on every getService call, reading the base URL from preferences at
 * that moment and sending each request through two OkHttp interceptors.
 */
package com.tencent.qcloud.tuikit.tuichat.http

import android.content.Context

import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiService {
/**
 * Application interceptors run in the order added, so ImGlobalExceptionInterceptor wraps
 * AuthInterceptor and sees the response to the request that already carries its headers.
 */
private fun getOkHttpClient(context: Context): OkHttpClient {
return OkHttpClient.Builder()
.addInterceptor(com.tencent.qcloud.tuikit.tuichat.http.ImGlobalExceptionInterceptor())
.addInterceptor(AuthInterceptor(context))
.build()
}

fun getService(context: Context): ApiInterface {
return Retrofit.Builder()
.baseUrl(TIMPreferencesManager(context).getBaseUrl())
.client(getOkHttpClient(context))
.addConverterFactory(GsonConverterFactory.create())
.build()
.create(ApiInterface::class.java)
}
}
