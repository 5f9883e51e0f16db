/*
 * Adds identity, location and app headers to every outgoing request. Values are read fresh from
 * PreferencesManager on each call, so the latest stored token and location are sent. As side
 * effects, it copies the stored token into TIMPreferencesManager and creates and saves a uuid the
 * first time one is missing.
 */
package com.brinevik.mansocia.http

import android.content.pm.PackageManager
import android.util.Log
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.brinevik.mansocia.App
import com.brinevik.mansocia.ext.getMetaDataValue
import com.brinevik.mansocia.utils.PreferencesManager
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val store = PreferencesManager(App.context)

        // 设置 Token
        val timManager = TIMPreferencesManager(App.context)
        // The stored token is copied into the TIM preferences on every request, which keeps the
        // two stores matching.
        timManager.token = store.token

        // 确保uuid存在
        var uuid = store.uuid
        // A uuid is generated only while the stored one is empty, and from then on the saved value
        // is reused, even if userId changes.
        if (uuid.isEmpty()) {
            // 生成新的uuid并保存
            uuid = store.userId.toString() + UUID.randomUUID()
            store.uuid = uuid
        }

        // 构建请求
        val newRequest = originalRequest.newBuilder()
            .header("token", store.token)
            .header("ip", store.ip)
            .header("lat", store.lat)
            .header("lon", store.lon)
            .header("oaid", store.OAID)
            .header("umid", store.UMID)
            .header("uuid", uuid)
            .header("type", getMetaDataValue("Market_CHANNEL", App.context) ?: "android")
            .header("address", URLEncoder.encode(store.ipAddress, "UTF-8"))
            .header("version", getAppVersion())
            .build()
        // Each header() call replaces any header of the same name already on the request. The type
        // header falls back to "android" when the Market_CHANNEL metadata is null, and address is
        // URL-encoded so that non-ASCII text travels as %XX escapes.
        return chain.proceed(newRequest)
    }

    /**
     * Returns the installed versionName, or "1.0.0" when the package lookup throws
     * NameNotFoundException.
     */
    private fun getAppVersion(): String {
        return try {
            val context = App.context
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("VersionInfo", "Failed to get package info", e)
            "1.0.0"
        }
    }
}
