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

    /** The same as [application], in the getter form some callers use. */
    @JvmName("applicationOf")
    fun getApplication(): Application = application

    /**
     * Runs block with the application context; the intents it starts need FLAG_ACTIVITY_NEW_TASK.
     */
    fun startToAnotherPage(block: (Application) -> Unit) {
        block(application)
    }
}
