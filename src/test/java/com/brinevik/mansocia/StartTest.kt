/*
 * Runs the app from a fresh launch through Host. The first screen shows the privacy text, agreeing
 * reaches PhoneLoginActivity, and exiting ends the app.
 */
package com.brinevik.mansocia

import com.brinevik.mansocia.pages.login.PhoneLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {
    @Test
    fun firstRunShowsPrivacyDialogAndAgreeLeadsToPhoneLogin() {
        host.launchApp()
        assertTrue(host.texts().any { it.contains("《隐私政策》") })
        host.click("agreeButton")
        // Gives the navigation that follows the tap a second of app time before the top activity
        // is checked.
        host.settle(1000)
        assertEquals(PhoneLoginActivity::class.java, host.current.javaClass)
    }

    @Test
    fun exitOnThePrivacyDialogEndsTheApp() {
        host.launchApp()
        host.click("exitAPP")
        // ended holds once the process is marked killed or the activity stack is empty.
        assertTrue(host.ended)
    }
}
