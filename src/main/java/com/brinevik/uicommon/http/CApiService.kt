/*
 * Builds one shared Retrofit client for the ApiInterface proxy that getService returns.
 * UiGlobalExceptionInterceptor is added first, so it wraps a second interceptor. That second
 * interceptor stamps stored session and location values onto every request as headers.
 */
package com.brinevik.uicommon.http

import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.brinevik.uicommon.CApp
import com.brinevik.uicommon.PreManager
import java.net.URLEncoder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CApiService {
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(UiGlobalExceptionInterceptor())
        .addInterceptor { chain ->
            val request = chain.request()
            // A new PreManager is made for each request, so the headers carry the values stored at
            // send time. CApp.appContext must already be set, or the !! throws.
            val preManager = PreManager(CApp.appContext!!)
            val requestBuilder = request.newBuilder()
                .header("token", preManager.getToken())
                .header("ip", preManager.getIp())
                .header("lat", preManager.getLat())
                .header("lon", preManager.getLon())
                .header("uuid", preManager.getUuid())
                .header("type", "")
                .header("oaid", "")
                .header(
                    "version", ""
                )
                .header("address", URLEncoder.encode(preManager.getAddress(), "UTF-8"))

            chain.proceed(requestBuilder.build())
        }
        .build()
    /**
     * The base URL is read only once, when this object is first initialized, so later changes to
     * the stored value do not reach this client.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(TIMPreferencesManager(CApp.appContext).baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getService(): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }
}
