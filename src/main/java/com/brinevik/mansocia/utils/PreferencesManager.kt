/*
 * Persists app-wide user, session, location, billing and UI state in one private SharedPreferences
 * file, exposing each key as a typed Kotlin property whose getter substitutes a fixed default when
 * the key is absent. Writes go through apply(), and the setters of token, uuid, userId, ipAddress,
 * lat, lon, ip, systemSwitch and isVip also copy the new value into PreManager and/or
 * TIMPreferencesManager, so those stores only stay in step when changes go through these setters.
 * Every instance opens the same file, named after the package, so instances created from any
 * Context of the app see the same values. A few explicit functions near the end give Java-style
 * call forms for selected properties.
 */
package com.brinevik.mansocia.utils

import android.content.Context
import android.content.SharedPreferences
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.brinevik.uicommon.PreManager

/**
 * Each instance keeps no cached values besides the lazily opened preferences object, so reads
 * reflect writes made through other instances in the same process.
 */
class PreferencesManager(val context: Context) {

    /**
     * Opened on first property access; because the name is the package name, getSharedPreferences
     * hands every instance the same in-process object.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * The setter writes locally and then mirrors the token into PreManager; the getter yields ""
     * when unset, never null.
     */
    var token: String
        get() = prefs.getString(KEY_TOKEN, "") ?: ""
        set(value) {
            // apply() updates the in-memory map at once and saves to disk in the background, so a
            // read right after this sees the new value even before it is saved.
            prefs.edit().putString(KEY_TOKEN, value).apply()
            PreManager(context).setToken(value)
        }
    /**
     * Mirrored into both PreManager and TIMPreferencesManager; writing the "uuid" key any other
     * way leaves those copies holding the old value.
     */
    var uuid: String
        get() = prefs.getString("uuid", "") ?: ""
        set(value) {
            prefs.edit().putString("uuid", value).apply()
            PreManager(context).setUuid(value)
            TIMPreferencesManager(context).uuid = value
        }

    /**
     * Mirrored into PreManager; getUserId() near the end of the class returns this same value.
     */
    var userId: String
        get() = prefs.getString(KEY_USER_ID, "") ?: ""
        set(value) {
            prefs.edit().putString(KEY_USER_ID, value).apply()
            PreManager(context).setUserId(value)
        }
    /**
     * Unlike token or uuid, trackCode and userSig live only in this file and are not copied to any
     * other store.
     */
    var trackCode: String
        get() = prefs.getString("trackCode", "") ?: ""
        set(value) {
            prefs.edit().putString("trackCode", value).apply()
        }
    var userSig: String
        get() = prefs.getString("userSig", "") ?: ""
        set(value) {
            prefs.edit().putString("userSig", value).apply()
        }
    /**
     * Mirrored through PreManager.setAddress, which is a different setter from the setIp used by
     * ip.
     */
    var ipAddress: String
        get() = prefs.getString(KEY_IP_ADDRESS, "") ?: ""
        set(value) {
            prefs.edit().putString(KEY_IP_ADDRESS, value).apply()
            PreManager(context).setAddress(value)
        }
    var phone: String
        get() = prefs.getString(KEY_PHONE, "") ?: ""
        set(value) = prefs.edit().putString(KEY_PHONE, value).apply()

    /**
     * Defaults to 1, not 0, when nothing has been stored.
     */
    var errCode: Int
        get() = prefs.getInt("errCode", 1)
        set(value) = prefs.edit().putInt("errCode", value).apply()

    /**
     * Coordinates are kept as strings defaulting to "0.0"; as with lon, the setter also copies
     * them to PreManager and TIMPreferencesManager.
     */
    var lat: String
        get() = prefs.getString(KEY_LAT, "0.0") ?: "0.0"
        set(value) {
            prefs.edit().putString(KEY_LAT, value).apply()
            PreManager(context).setLat(value)
            TIMPreferencesManager(context).lat = value
        }
    var ip: String
        get() = prefs.getString(KEY_IP, "0.0.0.0") ?: "0.0.0.0"
        set(value) {
            prefs.edit().putString(KEY_IP, value).apply()
            PreManager(context).setIp(value)
        }
    var lon: String
        get() = prefs.getString(KEY_LON, "0.0") ?: "0.0"
        set(value) {
            prefs.edit().putString(KEY_LON, value).apply()
            PreManager(context).setLon(value)
            TIMPreferencesManager(context).lon = value
        }
    var UMID: String
        get() = prefs.getString("UMID", "") ?: ""
        set(value) = prefs.edit().putString("UMID", value).apply()
    var appBadge: Int
        get() = prefs.getInt(KEY_APP_BADGE, 0)
        set(value) = prefs.edit().putInt(KEY_APP_BADGE, value).apply()
    var homeTabCurrent: Int
        get() = prefs.getInt("homeTabCurrent", 0)
        set(value) = prefs.edit().putInt("homeTabCurrent", value).apply()
    var amount: String
        get() = prefs.getString("amount", "") ?: ""
        set(value) = prefs.edit().putString("amount", value).apply()
    var month: Int
        get() = prefs.getInt("month", 0)
        set(value) = prefs.edit().putInt("month", value).apply()
    /**
     * The stored key is "Times" with a capital T; renaming the literal would make existing
     * installs read the default 0 again.
     */
    var times: Int
        get() = prefs.getInt("Times", 0)
        set(value) = prefs.edit().putInt("Times", value).apply()
    var chatTimes: Int
        get() = prefs.getInt("chatTimes", 0)
        set(value) = prefs.edit().putInt("chatTimes", value).apply()
    var chatExpirationTime: String
        get() = prefs.getString("chatExpirationTime", "") ?: ""
        set(value) = prefs.edit().putString("chatExpirationTime", value).apply()
    var payType: Int
        get() = prefs.getInt("payType", 0)
        set(value) = prefs.edit().putInt("payType", value).apply()
    var wxPxyIntentType: Int
        get() = prefs.getInt("wxPxyIntentType", 0)
        set(value) = prefs.edit().putInt("wxPxyIntentType", value).apply()
    var wxPayId: String
        get() = prefs.getString("wxPayId", "") ?: ""
        set(value) = prefs.edit().putString("wxPayId", value).apply()
    var OAID: String
        get() = prefs.getString("OAID", "") ?: ""
        set(value) = prefs.edit().putString("OAID", value).apply()
    var chatTimeId: Int
        get() = prefs.getInt("chatTimeId", 0)
        set(value) = prefs.edit().putInt("chatTimeId", value).apply()
    /**
     * Stored as a Long, unlike the String-typed chatExpirationTime and vipExpirationTime, so
     * values cannot move between them without conversion.
     */
    var chatOpenExpirationTime: Long
        get() = prefs.getLong("chatOpenExpirationTime", 0L)
        set(value) = prefs.edit().putLong("chatOpenExpirationTime", value).apply()
    var chatIsLogin: Boolean
        get() = prefs.getBoolean("chatIsLogin", false)
        set(value) = prefs.edit().putBoolean("chatIsLogin", value).apply()
    /**
     * firstApp, isNewUser, isTuiJian, isGrid and isUpdateUserInfo all default to true, so a fresh
     * install reads true until false is written.
     */
    var firstApp: Boolean
        get() = prefs.getBoolean("firstApp", true)
        set(value) = prefs.edit().putBoolean("firstApp", value).apply()

    var wxLoadingDialog: Boolean
        get() = prefs.getBoolean("wxLoadingDialog", false)
        set(value) = prefs.edit().putBoolean("wxLoadingDialog", value).apply()
    var isNewUser: Boolean
        get() = prefs.getBoolean("isNewUser", true)
        set(value) = prefs.edit().putBoolean("isNewUser", value).apply()
    var isTuiJian: Boolean
        get() = prefs.getBoolean("isTuiJian", true)
        set(value) = prefs.edit().putBoolean("isTuiJian", value).apply()

    var IM_SdkAppID: Int
        get() = prefs.getInt("IM_SdkAppID", 0)
        set(value) = prefs.edit().putInt("IM_SdkAppID", value).apply()
    var hideLocationStatus: Int
        get() = prefs.getInt("hideLocationStatus", 0)
        set(value) = prefs.edit().putInt("hideLocationStatus", value).apply()
    /**
     * Defaults to 1 when unset, unlike the Int counters above that default to 0.
     */
    var getChatChance: Int
        get() = prefs.getInt("getChatChance", 1)
        set(value) = prefs.edit().putInt("getChatChance", value).apply()


    var hideTimeStatus: Int
        get() = prefs.getInt("hideTimeStatus", 0)
        set(value) = prefs.edit().putInt("hideTimeStatus", value).apply()


    var readOrNot: Int
        get() = prefs.getInt("readOrNot", 0)
        set(value) = prefs.edit().putInt("readOrNot", value).apply()


    var systemSwitch: Int
        get() = prefs.getInt("systemSwitch", 0)
        set(value) {
            prefs.edit().putInt("systemSwitch", value).apply()
            // TIMPreferencesManager receives a Boolean that is true only for exactly 1; 0, 2 or -1
            // all map to false.
            TIMPreferencesManager(context).systemSwitch = value == 1
        }

    var vipCreateTime: String
        get() = prefs.getString("vipCreateTime", "") ?: ""
        set(value) = prefs.edit().putString("vipCreateTime", value).apply()
    var systemTitle: String
        get() = prefs.getString("systemTitle", "") ?: ""
        set(value) = prefs.edit().putString("systemTitle", value).apply()
    var systemId: String
        get() = prefs.getString("systemId", "") ?: ""
        set(value) = prefs.edit().putString("systemId", value).apply()
    var systemTime: Long
        get() = prefs.getLong("systemTime", 0L)
        set(value) = prefs.edit().putLong("systemTime", value).apply()
    var vipExpirationTime: String
        get() = prefs.getString("vipExpirationTime", "") ?: ""
        set(value) = prefs.edit().putString("vipExpirationTime", value).apply()
    var isVip: Boolean
        get() = prefs.getBoolean("isVip", false)
        set(value) {
            prefs.edit().putBoolean("isVip", value).apply()
            // Passes isVip read back through the getter rather than value; apply() has already
            // updated memory, so this is the value just written.
            TIMPreferencesManager(context).vip = isVip
        }

    var filterRoles: String
        get() = prefs.getString("filterRoles", "") ?: ""
        set(value) = prefs.edit().putString("filterRoles", value).apply()
    /**
     * Ranges are hyphen-joined min-max strings; until set, filterHeight reads "140-220",
     * filterWeight "40-200" and filterYear "18-80".
     */
    var filterHeight: String
        get() = prefs.getString("filterHeight", "140-220") ?: "140-220"
        set(value) = prefs.edit().putString("filterHeight", value).apply()
    var filterWeight: String
        get() = prefs.getString("filterWeight", "40-200") ?: "40-200"
        set(value) = prefs.edit().putString("filterWeight", value).apply()

    var filterYear: String
        get() = prefs.getString("filterYear", "18-80") ?: "18-80"
        set(value) = prefs.edit().putString("filterYear", value).apply()
    var isGrid: Boolean
        get() = prefs.getBoolean("isGrid", true)
        set(value) = prefs.edit().putBoolean("isGrid", value).apply()
    var isUpdateUserInfo: Boolean
        get() = prefs.getBoolean(UPDATE_USER_INFO, true)
        set(value) = prefs.edit().putBoolean(UPDATE_USER_INFO, value).apply()
    var isVisUserPhotos: Boolean
        get() = prefs.getBoolean("isVisUserPhotos", false)
        set(value) = prefs.edit().putBoolean("isVisUserPhotos", value).apply()

    var vipBannerDate: String
        get() = prefs.getString("vipBannerDate", "") ?: ""
        set(value) = prefs.edit().putString("vipBannerDate", value).apply()

    var nearByFirstData: String
        get() = prefs.getString("nearByFirstData", "") ?: ""
        set(value) = prefs.edit().putString("nearByFirstData", value).apply()

    var onlineFirstData: String
        get() = prefs.getString("onlineFirstData", "") ?: ""
        set(value) = prefs.edit().putString("onlineFirstData", value).apply()

    // The call forms (Java-style getter/setter) most callers of these use.
    @JvmName("setIMSdkAppIDOf") fun setIM_SdkAppID(value: Int) { IM_SdkAppID = value }
    @JvmName("getUserIdOf") fun getUserId(): String = userId
    @JvmName("getSystemSwitchOf") fun getSystemSwitch(): Int = systemSwitch
    @JvmName("setSystemSwitchOf") fun setSystemSwitch(value: Int) { systemSwitch = value }
    @JvmName("setHomeTabCurrentOf") fun setHomeTabCurrent(value: Int) { homeTabCurrent = value }
    @JvmName("setChatOpenExpirationTimeOf") fun setChatOpenExpirationTime(value: Long) { chatOpenExpirationTime = value }

    /**
     * The key constants are public so other code can address the same entries; keys written as
     * literals above are not listed here.
     */
    companion object {
        const val KEY_TOKEN = "local_token"
        const val KEY_USER_ID = "user_id"
        const val KEY_IP_ADDRESS = "local_ip_address"
        const val KEY_PHONE = "user_phone"
        const val KEY_LAT = "local_lat"  // 纬度
        const val KEY_IP = "local_ip"  // IP
        const val KEY_LON = "local_lon"  // 经度
        const val KEY_APP_BADGE = "app_badge"  // 角标数量
        const val UPDATE_USER_INFO = "update_user_info"
    }
}
