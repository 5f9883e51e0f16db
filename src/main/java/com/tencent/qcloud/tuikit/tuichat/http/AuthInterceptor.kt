/*
 * Stamps every outgoing request with a fixed set of headers before passing it down the chain.
 * Token, uuid, lat and lon come from preferences, and the remaining headers are sent as empty
 * strings.
 */
package com.tencent.qcloud.tuikit.tuichat.http

import android.annotation.SuppressLint
import android.content.Context

import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager

import okhttp3.Interceptor
import okhttp3.Response

@SuppressLint("HardwareIds")
class AuthInterceptor(private val context: Context) : Interceptor {
override fun intercept(chain: Interceptor.Chain): Response {
val original = chain.request()


// header() replaces any header of the same name already on the request, and a new preferences
// reader is created for each value read.
val builder = original.newBuilder()
.header("token", TIMPreferencesManager(context).getToken())
.header("uuid", TIMPreferencesManager(context).getUUID())
.header("ip", "")
.header("lat", TIMPreferencesManager(context).getLat())
.header("lon", TIMPreferencesManager(context).getLon())
.header("address", "")
.header("type", "")
.header("oaid", "")
.header("version", "")
val request = builder.build()



return chain.proceed(request)
}
}
