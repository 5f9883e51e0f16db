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

/** Job 12 of the plan, through the app's own screens against the stub server (one sign-in per test JVM). */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobTest : HomeTestBase() {
    @Test
    fun job12_profileFollowRemarkShareReportAndChat() {
        server.register("13800001201", "看十二")
        signIn("13800001201")
        host.launch(Intent(app, UserActivity::class.java).putExtra("userId", "100003"))
        waitFor("profile") { host.texts().contains("Kevin") }
        val fans = server.user("100003")!!["fans"] as Int
        host.click("following")
        waitFor("followed") { toast() == "关注成功" }
        assertEquals(fans + 1, server.user("100003")!!["fans"])
        host.click("unfollowing")
        waitFor("unfollowed") { toast() == "取消关注成功" }
        assertEquals(fans, server.user("100003")!!["fans"])

        host.click("share")
        host.click("remarkButton")
        host.type("search", "老K")
        host.click("ok")
        waitFor("remark saved") { toast() == "修改备注成功" }
        host.click("share")
        host.click("wxButton")
        assertEquals("分享失败", toast())
        host.click("share")
        host.click("reportButton")
        waitFor("report screen") { host.current is ReportUserActivity }
        val to = ReportUserActivity::class.java.getDeclaredField("toUserId").apply { isAccessible = true }
        assertEquals("100003", to.get(host.current))
        host.back()
        host.click("chat")
        waitFor("chat screen") { host.current is TUIC2CChatActivity }
        assertEquals("100003", host.current.intent.getStringExtra("chatId"))
    }
}
