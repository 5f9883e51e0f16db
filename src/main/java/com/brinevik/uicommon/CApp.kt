/*
 * Holds one application-wide Context; only the first init call sets it.
 */
package com.brinevik.uicommon

import android.content.Context

object CApp {
    var appContext: Context? = null

    fun init(appContext: Context) {
        if (CApp.appContext == null) {
            CApp.appContext = appContext.applicationContext
        }
    }
}
