package com.brinevik.mansocia.home

import android.content.Intent
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.pages.StartPageActivity
import com.brinevik.mansocia.pages.WebViewActivity
import com.brinevik.mansocia.pages.message.NotificationsFragment
import com.brinevik.mansocia.pages.login.PhoneLoginActivity
import com.brinevik.mansocia.pages.mine.ot.UserActivity
import com.brinevik.mansocia.pages.mine.set.AboutActivity
import com.brinevik.mansocia.pages.mine.set.SetActivity
import com.brinevik.mansocia.pages.vip.FlashCenterActivity
import com.brinevik.mansocia.pages.vip.VipCenterActivity
import com.brinevik.rangeseekbar.RangeSeekBar
import com.brinevik.uicommon.ReportUserActivity
import com.suke.widget.SwitchButton
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7 of the plan, through the app's own screens against the stub server (one sign-in per test JVM). */
@RunWith(RobolectricTestRunner::class)
class MainShellJobTest : HomeTestBase() {
    @Test
    fun job7_mainShellTabsAndDrawerItemsOpenTheirScreensAndExitWipesToSplash() {
        server.register("13800000701", "壳七")
        signIn("13800000701")
        assertEquals(MainActivity::class.java, host.current.javaClass)
        host.click("navigation_notifications")
        assertTrue((host.current as MainActivity).supportFragmentManager.fragments.any { it is NotificationsFragment && it.isVisible })
        for ((id, screen) in listOf("ys" to WebViewActivity::class.java, "about" to AboutActivity::class.java,
            "setButton" to SetActivity::class.java, "vipButton" to VipCenterActivity::class.java,
            "toFlashChat" to FlashCenterActivity::class.java, "onlineServiceButton" to TUIC2CChatActivity::class.java)) {
            openDrawer()
            tapDrawer(id)
            waitFor("$id opens ${screen.simpleName}") { host.current.javaClass == screen }
            if (id == "onlineServiceButton") assertEquals("@customer_service_account", host.current.intent.getStringExtra("chatId"))
            host.back()
        }
        openDrawer()
        tapDrawer("exitAPP")
        host.click("ok")
        waitFor("splash or login") { host.current is StartPageActivity || host.current is PhoneLoginActivity }
        waitFor("wiped") { prefs.token == "" && prefs.userId == "" }
    }
}
