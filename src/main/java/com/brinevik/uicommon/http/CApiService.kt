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
            // PreManager is read anew on each request, so a changed token or location applies to
            // the next call.
            val preManager = PreManager(CApp.getAppContext()!!)
            val requestBuilder = request.newBuilder()
                .header("token", preManager.token)
                .header("ip", preManager.ip)
                .header("lat", preManager.lat)
                .header("lon", preManager.lon)
                .header("uuid", preManager.uuid)
                .header("type", "")
                .header("oaid", "")
                .header(
                    "version", ""
                )
                .header("address", URLEncoder.encode(preManager.address, "UTF-8"))

            chain.proceed(requestBuilder.build())
        }
        .build()
    private val retrofit = Retrofit.Builder()
        .baseUrl(TIMPreferencesManager(CApp.getAppContext()).baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getService(): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }
}
