/*
 * Converts dp to pixels and reads the screen size from the application's display metrics.
 */
package com.brinevik.mansocia.utils

object PixUtil {
    fun dp2px(dpValue: Int): Int {
        // Adding 0.5 rounds the result: density 1.5 and 3dp give 4.5 + 0.5, so 5.
        return (AppGlobals.application.resources.displayMetrics.density * dpValue + 0.5f).toInt()
    }

    fun getScreenWidth(): Int {
        return AppGlobals.application.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return AppGlobals.application.resources.displayMetrics.heightPixels
    }
}
