/*
 * Keeps several string settings in the app's private SharedPreferences file, which is named after
 * the package. Each setter writes one fixed key, and its getter reads that key back, returning ""
 * when the key is absent.
 */
package com.brinevik.uicommon

import android.content.Context
import android.content.SharedPreferences

class PreManager(val context: Context) {

    /**
     * Lazy, so the preferences file is opened on first use rather than at construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * apply updates memory at once and disk later, so getToken right after already returns the new
     * value.
     */
    fun setToken(name: String) = prefs.edit().putString("local_token", name).apply()

    fun getToken() = prefs.getString("local_token", "") ?: ""

    fun setIp(name: String) = prefs.edit().putString("ip", name).apply()

    fun getIp() = prefs.getString("ip", "") ?: ""

    fun setUuid(name: String) = prefs.edit().putString("uuid", name).apply()

    fun getUuid() = prefs.getString("uuid", "") ?: ""

    fun setLat(name: String) = prefs.edit().putString("lat", name).apply()

    fun getLat() = prefs.getString("lat", "") ?: ""

    fun setLon(name: String) = prefs.edit().putString("lon", name).apply()

    fun getLon() = prefs.getString("lon", "") ?: ""

    fun setAddress(name: String) = prefs.edit().putString("address", name).apply()

    fun getAddress() = prefs.getString("address", "") ?: ""

    fun setUserId(name: String) = prefs.edit().putString("userId", name).apply()

    fun getUserId() = prefs.getString("userId", "") ?: ""
}
