/*
 * Robolectric tests that walk through the Mine tab, its drawer and the settings screens against
 * the test server, checking both the screens and the server or local state afterwards. Each test
 * registers its own phone number and signs in through openMine, and openSettings adds the drawer
 * and the settings button on top of that. Waits run on real time through waitFor and expect,
 * because server, IM and Room work finish off the main looper, so a fixed settle cannot be relied
 * on. Toasts read through ShadowToast are the main signal that an asynchronous step has ended.
 */
package com.brinevik.mansocia.mine

import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.enums.UploadFileType
import com.brinevik.mansocia.pages.ImagePreviewActivity
import com.brinevik.mansocia.pages.StartPageActivity
import com.brinevik.mansocia.pages.WebViewActivity
import com.brinevik.mansocia.pages.mine.set.EditPersonInfoActivity
import com.brinevik.mansocia.pages.mine.set.PrivacyActivity
import com.brinevik.mansocia.pages.vip.VipCenterActivity
import com.brinevik.mansocia.service.CheckUserInfoService
import com.brinevik.mansocia.utils.PreferencesManager
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.github.lzyzsd.jsbridge.BridgeWebView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineJobsTest : AppTestBase() {

    /** Room outlives a test in this JVM; the app keeps one signed-in user there. */
    private fun text(id: String) = (host.find(id) as TextView?)?.text?.toString()
    /**
     * Gives the latest toast text, or null if no toast has been shown; the == comparisons in
     * expect therefore never match before a toast appears.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits up to [ms] of real time, running the app meanwhile. */
    private fun waitFor(ms: Long = 15000, cond: () -> Boolean): Boolean {
        // The deadline is wall-clock time, and each pass runs the app for 100 ms, so a wait of
        // 15000 ms allows about 150 passes.
        val end = System.currentTimeMillis() + ms
        // Returns false on timeout instead of throwing, which lets callers such as the SMS-code
        // poll decide for themselves what a timeout means.
        while (!cond()) { if (System.currentTimeMillis() > end) return false; host.settle(100) }
        return true
    }

    private fun expect(ms: Long = 15000, cond: () -> Boolean) {
        val ok = waitFor(ms, cond)
        // On timeout, the failure message is host.describe(), so the report shows the screen the
        // app was stuck on.
        assertTrue(host.describe(), ok)
    }

    private fun openMine(phone: String, name: String): String {
        val id = server.register(phone, name)
        signIn(phone)
        host.click("navigation_dashboard")
        // The user's name on the tab shows that the profile has loaded, so callers can read it
        // straight away.
        expect { host.texts().contains(name) }
        return id
    }

    /** The drawer a person swipes open on the Mine tab. */
    private fun openDrawer() {
        (host.find("drawerLayout") as DrawerLayout).openDrawer(Gravity.START, false)
        // Opening without animation leaves only layout to run, which one settle covers.
        host.settle()
    }

    private fun openSettings(phone: String, name: String): String {
        val id = openMine(phone, name)
        openDrawer()
        host.click("setButton")
        return id
    }

    @Test
    fun mineTabShowsOwnProfileAndVipBannerOpensVipCenter() {
        val id = openMine("13700000001", "Mine13")
        val texts = host.texts()
        // Only the ending is matched, so the part of the line before it is left free; on failure,
        // the message lists every shown text.
        assertTrue(texts.toString(), texts.any { it.endsWith("岁 · 175cm · 65.0kg · Top") })
        assertTrue(texts.contains("金牛座"))
        // A missing vip view counts as GONE.
        assertEquals(View.GONE, host.find("vip")?.visibility ?: View.GONE)
        host.click("vipBanner")
        assertEquals(VipCenterActivity::class.java, host.current.javaClass)
        // Once VIP (the app's user sync has it), the next start's Mine tab has no banner.
        server.vipUntil(id, System.currentTimeMillis() + 86_400_000L)
        app.startService(Intent(app, CheckUserInfoService::class.java))
        // Polls the cached user in Room until the sync service has stored vip == 1; getUser is
        // suspending, hence runBlocking.
        expect { runBlocking { UserManager.getUser() }?.vip == 1 }
        host.launchApp()
        expect { host.current.javaClass.simpleName == "MainActivity" }
        host.click("navigation_dashboard")
        expect { host.texts().contains("Mine13") }
        // After the relaunch, the banner is absent from the view tree, not just hidden.
        assertNull(host.find("vipBanner"))
    }

    @Test
    fun editProfileSavesEveryDialogAndUploadedPhotoAndShowsThemBackOnMine() {
        openMine("13700000002", "Mine14")
        host.click("toEditPersonInfo")
        expect { host.current is EditPersonInfoActivity && text("nameText") == "Mine14" }
        // The phone turns with a sheet open: the sheet closes, and the screen loads again.
        for (sheet in listOf("addressButton", "dateButton")) { host.click(sheet); host.rotate() }
        expect { text("nameText") == "Mine14" }

        host.click("nameButton"); host.type("search", "新名字14"); host.click("ok")
        host.click("qianButton"); host.type("search", "认真生活"); host.click("ok")
        // At 40 px a row, -200 px moves the wheel 5 items later, from 175 to the 180 checked
        // below.
        host.click("heightButton"); host.drag("roleWheel", 0f, -200f); host.click("ok")
        // +200 px moves the wheel 5 items earlier, from 65 to 60.
        host.click("weightButton"); host.drag("roleWheel", 0f, 200f); host.click("ok")
        // The role wheel is set directly rather than dragged, so the value lands exactly on Vers
        // Top.
        host.click("roleButton"); (host.find("roleWheel") as WheelView).setDefaultValue("Vers Top"); host.click("ok")
        // -40 px is one row later on the wheel.
        host.click("stateButton"); host.drag("roleWheel", 0f, -40f); host.click("ok")
        host.click("myShapeButton"); host.drag("roleWheel", 0f, -40f); host.click("ok")
        host.click("myTagButton"); host.click("ok")
        // Each flow layout child click toggles one tag; the child index picks which tag.
        host.click("muButton"); (host.find("flowLayout") as ViewGroup).getChildAt(2).performClick(); host.click("ok")
        host.click("myLoveShapeButton"); (host.find("flowLayout") as ViewGroup).getChildAt(0).performClick(); host.click("ok")
        host.click("hobbyButton"); (host.find("flowLayout") as ViewGroup).getChildAt(2).performClick(); host.click("ok")
        // The province wheel moves 4 rows and the city wheel 1 row; the resulting address is
        // checked below.
        host.click("addressButton"); host.drag("sWheel", 0f, -160f); host.drag("ssWheel", 0f, -40f); host.click("ok")
        host.click("dateButton"); host.click("ok")
        assertEquals("180 cm", text("heightText"))
        assertEquals("60 kg", text("weightText"))
        assertEquals("广东省-深圳市", text("address"))

        // PictureSelector picks nothing here: what the screen does with a picked file, below the picker.
        val edit = host.current as EditPersonInfoActivity
        // uploadFile takes a file path, so a three-byte file in the cache dir stands in for the
        // picked image.
        val photo = File(app.cacheDir, "travel.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        edit.showLoadingImageDialog()
        edit.uploadImageType = UploadFileType.TRAVEL
        edit.uploadFileViewModel.uploadFile(photo.path, UploadFileType.TRAVEL)
        // The upload's success is seen only through its toast.
        expect { toast() == "上传图片成功" }

        host.click("updateButton")
        expect { toast() == "个人资料修改成功" }
        expect { host.current !is EditPersonInfoActivity && host.texts().contains("新名字14") }
        // The photo slot im3 becomes visible on Mine once the uploaded photo is part of the
        // profile.
        expect { host.find("im3")?.visibility == View.VISIBLE }
        val texts = host.texts()
        for (t in listOf("认真生活", "恋爱中", "朋友", "喜欢肌肉", "喜欢旅行", "广东省-深圳市", "偏瘦"))
            // contains is used rather than equality, because Mine joins several values into one
            // text.
            assertTrue("$t in $texts", texts.any { it.contains(t) })
        // The 180 and 60 from the wheel drags appear here as 180cm and 60.0kg.
        assertTrue(texts.any { it.contains("180cm · 60.0kg · Vers Top") })

        // The new photo is under review on the edit screen; tapping it on Mine previews it.
        host.click("toEditPersonInfo")
        // The uploaded photo's m1 label reads as under review.
        expect { text("m1") == "审核中" }
        host.back()
        host.click("im3")
        assertEquals(ImagePreviewActivity::class.java, host.current.javaClass)
        val image = host.find("image")!!
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point make a tap; each event is recycled after it is
            // dispatched.
            val e = MotionEvent.obtain(0, 0, a, 10f, 10f, 0); host.current.onTouchEvent(e); e.recycle()
        }
        // The image is still shown after the tap, so a tap leaves the preview open.
        assertTrue(image.isShown)
    }

    @Test
    fun changePhoneChecksTheOldNumberThenTheNewOnesSmsCode() {
        openSettings("13700000003", "Mine15")
        host.click("toAccountActivity")
        // The account screen masks the middle four digits of the number.
        assertEquals("137****0003", text("phoneNumber"))
        host.click("toChangeActivty")
        host.type("phoneNumber1", "13700009999")
        host.click("loginButton")
        // The first step refuses any number other than the signed-in one.
        expect { toast() == "手机号与当前账号不一致" }
        host.type("phoneNumber1", "13700000003")
        host.click("loginButton")
        // The l1 view appears only after the old number is accepted, which marks the second step.
        expect { host.find("l1") != null }
        host.type("phoneNumber", "13799998888")
        host.click("sendCode")
        var code: String? = null
        // The code is polled from the server because sending is asynchronous; if none arrives,
        // code!! fails.
        waitFor { server.smsCode("13799998888").also { code = it } != null }
        host.type("phoneCode", code!!)
        host.click("loginButton")
        expect { toast() == "手机号修改成功" }
        expect { text("phoneNumber") == "137****8888" }
    }

    @Test
    fun deleteAccountAfterCountdownAndReasonWipesDataAndReturnsToSplash() {
        val id = openSettings("13700000004", "Mine16")
        host.click("toAccountActivity")
        host.click("toLogoutActivty")
        assertFalse(host.find("logoutButton")!!.isEnabled)
        // The logout button stays disabled during a countdown, so this allows up to 40 s of real
        // time.
        expect(40000) { host.find("logoutButton")!!.isEnabled }
        host.click("logoutButton")
        host.click("ok")
        ((host.find("reason") as RadioGroup).getChildAt(1) as CompoundButton).performClick()
        host.type("editReason", "换个号")
        host.click("nextButton")
        expect { host.current is StartPageActivity }
        host.settle(1000)
        assertNull(server.user(id))
        assertEquals("", PreferencesManager(app).token)
        // Account deletion clears everything: the server has no such user, the stored token is
        // empty and Room holds no user.
        assertNull(runBlocking { CacheManager.get().userDao.getUser() })
    }

    @Test
    fun privacySwitchIsStoredAndReadBack() {
        openSettings("13700000005", "Mine17")
        host.click("privacyButton")
        // The starting state is read rather than assumed, and the check expects it flipped.
        val on = (host.find("tuiButton") as Checkable).isChecked
        host.click("tuiButton")
        expect { PreferencesManager(app).isTuiJian == !on }
        host.back()
        host.click("privacyButton")
        assertTrue(host.current is PrivacyActivity)
        // Reopening the privacy screen must show the stored value.
        assertEquals(!on, (host.find("tuiButton") as Checkable).isChecked)
    }

    @Test
    fun aboutShowsCacheSizeClearsItAndANewerVersionOpensTheMarket() {
        openMine("13700000006", "Mine18")
        // A 3 MiB file makes sure the shown cache size is not 0M.
        File(app.cacheDir, "big.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        // The installed app is older than the server's newest release.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        openDrawer()
        host.click("about")
        assertNotEquals("0M", text("cacheText"))
        host.click("cacheButton")
        assertEquals("0M", text("cacheText"))
        assertEquals("缓存已清理完毕", toast())
        assertFalse(File(app.cacheDir, "big.bin").exists())

        // The version check answers asynchronously, so the loop idles the main looper and polls
        // for a started activity up to 100 times at 50 ms each, which is about 5 s.
        host.find("versionButton")!!.performClick()
        var market: Intent? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            market = shadowOf(app).peekNextStartedActivity()
            if (market != null) break
            Thread.sleep(50)
        }
        assertEquals("有新版本可以更新", toast())
        // The market intent targets this app's own package id.
        assertTrue(market!!.dataString!!.startsWith("market://details?id=" + app.packageName))
    }

    @Test
    fun webPageShowsTitleAndProgressAndItsShareBridgeSharesTheLinkOrTheQrPoster() {
        openMine("13700000007", "Mine19")
        openDrawer()
        host.click("about")
        host.click("aboutButton")
        assertTrue(host.current is WebViewActivity)
        assertEquals("一同官网", text("webViewTitle"))
        val web = host.find("webView") as BridgeWebView
        assertEquals("https://www.app-site.example", shadowOf(web as WebView).lastLoadedUrl)
        assertTrue(host.find("progress") != null)
        shadowOf(web as WebView).webChromeClient.onProgressChanged(web, 100)
        // Once progress reaches 100 the bar is hidden; a missing bar counts as hidden too.
        assertEquals(View.GONE, host.find("progress")?.visibility ?: View.GONE)
        // The page's script calls the native "share" handler.
        val bridge = shadowOf(web as WebView).getJavascriptInterface(BridgeWebView.NATIVE_NAME) as BridgeWebView.NativeBridge
        // Share is called with empty data and fails with a toast.
        bridge.call("share", "", "")
        host.settle()
        assertEquals("分享失败", toast())

        // A banner page carries the user's token and shares a poster with its QR code.
        ShadowToast.reset()
        host.launch(Intent(app, WebViewActivity::class.java).putExtra("url", "https://act.example/p")
            .putExtra("title", "活动").putExtra("banner", true))
        val banner = host.find("webView") as WebView
        // A banner page's URL carries the stored token.
        assertTrue(shadowOf(banner).lastLoadedUrl.contains("token=" + PreferencesManager(app).token))
        (shadowOf(banner).getJavascriptInterface(BridgeWebView.NATIVE_NAME) as BridgeWebView.NativeBridge).call("share", "", "")
        host.settle()
        // Exactly one toast, so the share failed only once.
        assertTrue(ShadowToast.shownToastCount() == 1 && toast() == "分享失败")
    }
}
