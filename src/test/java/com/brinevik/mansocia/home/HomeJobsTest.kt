/*
 * Runs one end-to-end test per home-screen job through the app's real activities and fragments
 * against the stub server, each starting from a fresh registration and sign-in. HomeTestBase's
 * shared steps (drawer taps, text walks over a home page, preference access) and the flash-chat
 * helpers buyUses and serverUses drive the screens. host.rotate() recurs to check that dialogs and
 * fragments come back as they should after a configuration change. The tests cover the main
 * shell's tabs and drawer, the nearby and online lists with paging and banners, the filter dialog,
 * buying and opening flash chat, and the profile actions.
 */
package com.brinevik.mansocia.home

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brinevik.mansocia.R
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.pages.StartPageActivity
import com.brinevik.mansocia.pages.WebViewActivity
import com.brinevik.mansocia.pages.login.PhoneLoginActivity
import com.brinevik.mansocia.pages.message.NotificationsFragment
import com.brinevik.mansocia.pages.mine.ot.UserActivity
import com.brinevik.mansocia.pages.mine.set.AboutActivity
import com.brinevik.mansocia.pages.mine.set.SetActivity
import com.brinevik.mansocia.pages.nearby.HomeFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One test per home job, through the app's own screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : HomeTestBase() {
    @Test
    fun mainShellTabsAndDrawerItemsOpenTheirScreensAndExitWipesToSplash() {
        server.register("13800000701", "壳七")
        signIn("13800000701")
        assertEquals(MainActivity::class.java, host.current.javaClass)
        host.click("navigation_notifications")
        host.rotate() // Android brings back the tabs as they were, with no second home under them
        val tabs = (host.current as MainActivity).supportFragmentManager.fragments
        // Counting HomeFragment instances catches a second home added on recreation; exactly one
        // must remain.
        assertEquals(1, tabs.count { it is HomeFragment })
        assertTrue(tabs.any { it is NotificationsFragment && it.isVisible })
        // Each drawer item id is paired with the activity it must open, and the test goes back
        // after each check so the next openDrawer starts from main.
        for ((id, screen) in listOf("ys" to WebViewActivity::class.java, "about" to AboutActivity::class.java,
            "setButton" to SetActivity::class.java, "vipButton" to VipCenterActivity::class.java,
            "toFlashChat" to FlashCenterActivity::class.java, "onlineServiceButton" to TUIC2CChatActivity::class.java)) {
            openDrawer()
            if (id == "onlineServiceButton") prefs.chatIsLogin = false // the sign-in's chat login had failed: the tap logs in
            tapDrawer(id)
            waitFor("$id opens ${screen.simpleName}") { host.current.javaClass == screen }
            if (id == "onlineServiceButton") assertEquals("@customer_service_account", host.current.intent.getStringExtra("chatId"))
            host.back()
        }
        openDrawer()
        tapDrawer("exitAPP")
        host.click("ok")
        // Either screen is accepted as current after exit; the wipe is then checked through the
        // stored token and user id, both expected to be empty.
        waitFor("splash or login") { host.current is StartPageActivity || host.current is PhoneLoginActivity }
        waitFor("wiped") { prefs.token == "" && prefs.userId == "" }
    }

    @Test
    fun nearbyAndOnlineListsComeFromTheServerWithBannersAndATapOpensTheProfile() {
        server.register("13800000801", "近八")
        // With these 21 extra users the nearby result is longer than one page of 21, so a second
        // page exists; the numbers run from 13800008900 to 13800008920.
        repeat(21) { server.register("138000089%02d".format(it), "远$it") } // more than one page of 21
        // This stored position is where the first nearby user is expected to stand, which gives
        // the 0.00km distance asserted below.
        at(31.2304, 121.4737)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // else a pull asks for it first
        signIn("13800000801")
        waitFor("nearby list") { texts(homePage(0).requireView()).contains("小林") }
        // A drag up to the list's end loads page 2; after it, a pull from the top loads page 1 again.
        val list = homePage(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Item counts are compared before and after each drag rather than against fixed numbers,
        // so extra rows such as a footer do not matter.
        val firstPage = list.adapter!!.itemCount
        host.drag(list, 0f, -3000f)
        waitFor("page 2") { list.adapter!!.itemCount > firstPage }
        val twoPages = list.adapter!!.itemCount
        host.settle(1000) // the footer folds away
        host.drag(list, 0f, 3000f)
        // A refresh replaces both pages with page 1 alone, so the count must drop below the
        // two-page total.
        waitFor("page 1 again") { list.adapter!!.itemCount < twoPages }
        val nearby = texts(homePage(0).requireView())
        // Only the three known names are looked at, so other row text that comes before them does
        // not change which one is first.
        assertEquals("the nearest first, at the phone's position", "阿杰", nearby.first { it in listOf("阿杰", "小林", "大熊") })
        assertTrue(nearby.contains("0.00km"))
        host.click("tab2")
        waitFor("online list") { texts(homePage(1).requireView()).contains("沐阳") }
        assertFalse("offline users are not online", texts(homePage(1).requireView()).contains("大熊"))
        // The banner image has no click listener of its own, so the walk climbs parents to the
        // first view that has one and clicks it; that must open the web view screen.
        host.find("banner_image")!!.let { var v: android.view.View = it; while (!v.hasOnClickListeners()) v = v.parent as android.view.View; v.performClick() }
        host.settle()
        assertEquals(WebViewActivity::class.java, host.current.javaClass)
        host.back()
        host.click("tab1")
        host.tapText("小林")
        waitFor("profile") { host.current is UserActivity }
        // Tapping 小林 must pass that user's id, 100002, as the userId extra of the profile screen.
        assertEquals("100002", host.current.intent.getStringExtra("userId"))
    }

    @Test
    fun filterDialogStoresTheFilterAndTheListReloadsWithIt() {
        server.register("13800001001", "筛十")
        signIn("13800001001")
        waitFor("nearby list") { texts(homePage(0).requireView()).contains("小林") }
        host.click("filterButton")
        // Picks the Top role, then sets the height range to 178–190 and turns the switch off; the
        // assertions read these back as the stored filter strings and isGrid false.
        host.tapText("Top")
        (host.find("heightSeekBar") as RangeSeekBar).setProgress(178f, 190f)
        (host.find("yinsiSwitchButton") as SwitchButton).toggle(false)
        host.click("okButton")
        assertEquals("Top", prefs.filterRoles)
        assertEquals("178-190", prefs.filterHeight)
        assertFalse(prefs.isGrid)
        // The reload shows when 小林 leaves the list, since that user is not a Top.
        waitFor("filtered list") { !texts(homePage(0).requireView()).contains("小林") }
        val shown = texts(homePage(0).requireView())
        assertEquals("阿杰", shown.first())
        // 私聊 appears only in list rows, so it shows the list layout rather than the grid.
        assertTrue("list rows", shown.contains("私聊"))
        // On the next start the dialog, confirmed untouched, keeps the stored list setting.
        host.launchApp()
        waitFor("main screen") { host.current.javaClass.simpleName == "MainActivity" }
        host.click("filterButton")
        host.click("okButton")
        // Confirming the dialog without changes must not reset isGrid.
        assertFalse(prefs.isGrid)
    }

    @Test
    fun flashChatBuyEndsUnpaidAndOpeningSpendsAUseAndCountsDown() {
        server.register("13800001101", "闪十一")
        signIn("13800001101")
        host.click("openFlashChatDialog")
        // The dialog is ready once the price text n2 reads 3; the safe-call chain keeps the wait
        // false while that view is absent.
        waitFor("prices") { host.find("n2")?.let { (it as android.widget.TextView).text == "3" } == true }
        val strip = (host.current as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("flash-chat strip") { strip.childCount > 0 }
        val item = strip.getChildAt(0)
        // An item narrower than half the strip means at least two users fit side by side.
        assertTrue("several users across the strip", item.width < strip.width / 2)
        val name = item.findViewById<View>(R.id.nickName).apply { measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED) }
        // The name's offsets plus its measured height must fit inside the strip's height, so the
        // name is not cut off at the bottom.
        assertTrue("a user's name whole inside the strip", item.top + name.top + name.measuredHeight <= strip.height)
        assertTrue("the agreement starts accepted", (host.find("xyC") as CheckBox).isChecked)
        host.click("payFLashChat")
        host.rotate() // the sheets close, and the button opens them again
        host.click("openFlashChatDialog")
        host.click("payFLashChat")
        host.click("wechatButton")
        assertTrue(host.texts().contains("支付宝支付"))
        host.click("payButton")
        // The stub server never marks this order paid, so the purchase ends with the failure toast
        // and the server count stays 0.
        waitFor("unpaid") { toast() == "闪聊购买失败" }
        assertEquals(0, serverUses())

        // One use is bought and paid through the helper, so the open below spends it and leaves 0
        // on the server.
        buyUses(1)
        host.click("openFlashChatDialog")
        host.rotate()
        host.click("openFlashChatDialog")
        host.click("openFlashChat")
        waitFor("countdown") { (host.find("openFlashChatDialog") as android.widget.TextView).text.startsWith("闪聊中 ") }
        assertEquals("闪聊已开启", toast())
        assertEquals(0, serverUses())
    }

    @Test
    @Config(qualifiers = "h1600dp") // a tall phone: the profile's buttons on screen
    fun profileFollowRemarkShareReportAndChat() {
        server.register("13800001201", "看十二")
        signIn("13800001201")
        host.launch(Intent(app, UserActivity::class.java).putExtra("userId", "100003"))
        waitFor("profile") { host.texts().contains("Kevin") }
        assertFalse("no editing of another's profile", host.texts().contains("编辑资料"))
        host.click("share")
        host.rotate() // the sheet closes; the pages come back for the same user
        waitFor("tags again") { host.texts().contains("喜欢微壮") }
        // The fans count comes from the server's map as an Int; a follow must raise it by one and
        // an unfollow must bring it back.
        val fans = server.user("100003")!!["fans"] as Int
        host.tapText("关注")
        waitFor("followed") { toast() == "关注成功" }
        assertEquals(fans + 1, server.user("100003")!!["fans"])
        host.tapText("已关注")
        waitFor("unfollowed") { toast() == "取消关注成功" }
        assertEquals(fans, server.user("100003")!!["fans"])

        host.click("share")
        host.click("remarkButton")
        host.type("search", "老K")
        host.click("ok")
        waitFor("remark saved") { toast() == "修改备注成功" }
        host.click("share")
        host.click("wxButton")
        // The wxButton share is expected to fail, and the toast is checked right after the tap
        // with no wait.
        assertEquals("分享失败", toast())
        host.click("share")
        host.click("reportButton")
        waitFor("report screen") { host.current is ReportUserActivity }
        // toUserId is a declared field of ReportUserActivity, read by reflection with access
        // forced, to check which user is reported.
        val to = ReportUserActivity::class.java.getDeclaredField("toUserId").apply { isAccessible = true }
        assertEquals("100003", to.get(host.current))
        host.back()
        host.click("chat")
        waitFor("chat screen") { host.current is TUIC2CChatActivity }
        assertEquals("100003", host.current.intent.getStringExtra("chatId"))
    }
}
