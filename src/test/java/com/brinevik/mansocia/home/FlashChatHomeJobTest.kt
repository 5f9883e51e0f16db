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

/** Job 11 of the plan, through the app's own screens against the stub server (one sign-in per test JVM). */
@RunWith(RobolectricTestRunner::class)
class FlashChatHomeJobTest : HomeTestBase() {
    @Test
    fun job11_flashChatBuyEndsUnpaidAndOpeningSpendsAUseAndCountsDown() {
        server.register("13800001101", "闪十一")
        signIn("13800001101")
        runServices()
        host.click("openFlashChatDialog")
        waitFor("prices") { host.find("n2")?.let { (it as android.widget.TextView).text == "3" } == true }
        host.click("payFLashChat")
        host.click("wechatButton")
        assertTrue(host.texts().contains("支付宝支付"))
        host.click("payButton")
        waitFor("unpaid") { toast() == "闪聊购买失败" }
        assertEquals(0, serverUses())

        buyUses(1)
        host.click("openFlashChatDialog")
        host.click("openFlashChat")
        waitFor("countdown") { (host.find("openFlashChatDialog") as android.widget.TextView).text.startsWith("闪聊中 ") }
        assertEquals("闪聊已开启", toast())
        assertEquals(0, serverUses())
    }
}
