/*
 * Fetches a remote system switch on an IO coroutine and stores 1 or 0 through PreferencesManager.
 * The switch becomes 1 only when the response code is 200, data is present and state is 1. In
 * addition, either androidSystem must be empty or null, or its first entry containing this build's
 * Market_CHANNEL meta-data must have the form channel:version, with the version equal to the app's
 * versionName.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.util.Log
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.OtherRepository
import com.brinevik.mansocia.ext.getMetaDataValue
import com.brinevik.mansocia.model.vip.SystemOpenOrClose
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * androidSystem 为逗号分隔的 "渠道:版本" 列表，空或 null 时直接打开开关
 */
class SystemStateService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A new scope is created on every start command and never cancelled, so each start runs
        // its own request.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val result = OtherRepository.systemSwitch()
                if (result.code == 200 && result.data != null) {

                    val androidSystem = (result.data as SystemOpenOrClose).androidSystem
                    // A null state counts as 0, which stores 0.
                    if ((result.data as SystemOpenOrClose?)?.state ?:0 == 1) {
                        val channel = getMetaDataValue("Market_CHANNEL", App.context)
                        if (androidSystem == "" || androidSystem == null) {
                            PreferencesManager(App.context).setSystemSwitch(1)
                        } else {
                            if (channel != null && androidSystem.contains(channel)) {
                                // Matching is by substring, so the first entry that contains the
                                // channel text is used. Example: androidSystem "a:2.0.0,b:2.1.0"
                                // with channel "b" and versionName "2.1.0" selects "b:2.1.0" and
                                // stores 1; with versionName "2.0.0" it stores 0.
                                val splitList = androidSystem.split(",").filter {it.contains(channel)}
                                if (splitList.isNotEmpty()) {
                                    val split = splitList[0].split(":")
                                    // An entry without exactly one colon, such as "b" or "b:2:1",
                                    // stores 0.
                                    if (split.size == 2 && split[split.size -1] == getAppVersion()) {
                                        PreferencesManager(App.context).setSystemSwitch(1)
                                    } else {
                                        PreferencesManager(App.context).setSystemSwitch(0)
                                    }
                                } else {
                                    PreferencesManager(App.context).setSystemSwitch(0)
                                }
                            } else {
                                PreferencesManager(App.context).setSystemSwitch(0)
                            }
                        }

                    } else {
                        PreferencesManager(App.context).setSystemSwitch(0)
                    }

                } else {
                    PreferencesManager(App.context).setSystemSwitch(0)
                }
            } catch (e : Exception) {
                e.printStackTrace()
                // Any exception, including a network error or a failed cast, results in the switch
                // being stored as 0.
                PreferencesManager(App.context).setSystemSwitch(0)
            }
        }

        return Service.START_REDELIVER_INTENT
    }


    private fun getAppVersion(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("VersionInfo", "Failed to get package info", e)
            "1.0.0"
        }
    }
}
