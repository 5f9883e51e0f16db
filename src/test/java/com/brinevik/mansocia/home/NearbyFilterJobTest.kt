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

/** Job 10 of the plan, through the app's own screens against the stub server (one sign-in per test JVM). */
@RunWith(RobolectricTestRunner::class)
class NearbyFilterJobTest : HomeTestBase() {
    @Test
    fun job10_filterDialogStoresTheFilterAndTheListReloadsWithIt() {
        server.register("13800001001", "筛十")
        signIn("13800001001")
        waitFor("nearby list") { texts(homePage(0).requireView()).contains("小林") }
        host.click("filterButton")
        tapText("Top")
        (host.find("heightSeekBar") as RangeSeekBar).setProgress(178f, 190f)
        (host.find("yinsiSwitchButton") as SwitchButton).toggle(false)
        host.click("okButton")
        assertEquals("Top", prefs.filterRoles)
        assertEquals("178-190", prefs.filterHeight)
        assertFalse(prefs.isGrid)
        waitFor("filtered list") { !texts(homePage(0).requireView()).contains("小林") }
        val shown = texts(homePage(0).requireView())
        assertEquals("阿杰", shown.first())
        assertTrue("list rows", shown.contains("私聊"))
    }
}
