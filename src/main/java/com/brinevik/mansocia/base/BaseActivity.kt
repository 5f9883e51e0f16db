package com.brinevik.mansocia.base

import androidx.appcompat.app.AppCompatActivity
import com.brinevik.mansocia.ext.md5
import com.brinevik.mansocia.utils.PreferencesManager

open class BaseActivity : AppCompatActivity() {

    /**
     * Stores the share tracking code of the signed-in user for this page in
     * PreferencesManager.trackCode, then runs block.
     */
    fun trackerCode(url: String, block: () -> Unit) {
        val prefs = PreferencesManager(this)
        prefs.trackCode = "${prefs.userId}:$url".md5()
        block()
    }
}
