/*
 * Builds a single OkHttp client and a single Retrofit instance the first time the object is used,
 * and hands out ApiInterface implementations from them. Requests pass through
 * GlobalExceptionInterceptor and then AuthInterceptor, in the order they are added.
 */
package com.brinevik.mansocia.http

import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.brinevik.mansocia.App
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiService {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(GlobalExceptionInterceptor())
        .addInterceptor(AuthInterceptor())
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .cache(Cache(App.context.cacheDir, 1024 * 1024 * 10L)).build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(TIMPreferencesManager(App.context).baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getService(): ApiInterface {
        // Retrofit.create builds a new proxy on each call, and all of those proxies share the one
        // client and converter.
        return retrofit.create(ApiInterface::class.java)
    }

    /** The same as getService(), in the property form most callers use. */
    val service: ApiInterface
        @JvmName("serviceOf") get() = getService()
}
