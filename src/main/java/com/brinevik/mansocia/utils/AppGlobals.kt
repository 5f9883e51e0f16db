package com.brinevik.mansocia.utils

import android.app.Application

object AppGlobals {
    val application: Application
        get() {
            if (sApplication == null) {
                runCatching {
                    sApplication = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null) as Application
                }.onFailure {
                    it.printStackTrace()
                }
            }
            // Throws NullPointerException if reflection failed and nothing set sApplication
            // before.
            return sApplication!!
        }
}
