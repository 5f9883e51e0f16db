/*
 * Passes error messages straight to Android's Log.e with the given tag.
 */
package com.brinevik.mansocia.utils

import android.util.Log

object LogUtil {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
