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

/** Jobs 8 and 9 of the plan, through the app's own screens against the stub server (one sign-in per test JVM). */
@RunWith(RobolectricTestRunner::class)
class NearbyListsJobTest : HomeTestBase() {
    @Test
    fun job8and9_nearbyAndOnlineListsComeFromTheServerWithBannersAndATapOpensTheProfile() {
        server.register("13800000801", "近八")
        at(31.2304, 121.4737)
        signIn("13800000801")
        waitFor("nearby list") { texts(homePage(0).requireView()).contains("小林") }
        val nearby = texts(homePage(0).requireView())
        assertEquals("the nearest first, at the phone's position", "阿杰", nearby.first { it in listOf("阿杰", "小林", "大熊") })
        assertTrue(nearby.contains("0.00km"))
        host.click("tab2")
        waitFor("online list") { texts(homePage(1).requireView()).contains("沐阳") }
        assertFalse("offline users are not online", texts(homePage(1).requireView()).contains("大熊"))
        host.find("banner_image")!!.let { var v: android.view.View = it; while (!v.hasOnClickListeners()) v = v.parent as android.view.View; v.performClick() }
        host.settle()
        assertEquals(WebViewActivity::class.java, host.current.javaClass)
        host.back()
        host.click("tab1")
        tapText("小林", homePage(0).requireView())
        waitFor("profile") { host.current is UserActivity }
        assertEquals("100002", host.current.intent.getStringExtra("userId"))
    }
}
