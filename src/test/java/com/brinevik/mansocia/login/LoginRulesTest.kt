/*
 * Checks the rules that the start and login jobs rest on: a wrong SMS code, a profile left
 * unfilled, a taken nickname, the network interceptor's handling of negative codes and of code 16,
 * the appeal screen's limit of three images, and the review switch worked out from the server's
 * state and channel list. Most tests drive the screens against the stub server. The interceptor
 * tests make one direct OtherRepository.systemSwitch call, then check which screen follows and
 * what is left in preferences.
 */
package com.brinevik.mansocia.login

import android.content.Intent
import android.widget.TextView
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.cache.repository.OtherRepository
import com.brinevik.mansocia.pages.BannedActivity
import com.brinevik.mansocia.pages.UnSealInfoActivity
import com.brinevik.mansocia.pages.login.EditLoginInfoActivity
import com.brinevik.mansocia.pages.login.PhoneLoginActivity
import com.brinevik.mansocia.utils.PreferencesManager
import com.hjq.permissions.Permission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules the start and login jobs rest on: login result codes, the interceptor's codes, the review switch. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest : AppTestBase() {

    @Test
    fun wrongSmsCodeAfterAgreeingToTermsToastsServerMessageAndSignsNobodyIn() {
        host.launchApp()
        host.click("agreeButton")
        host.type("phoneNumber", "13800000201")
        host.click("sendCode")
        waitFor("sms") { server.smsCode("13800000201") != null }
        // Picks a code that is sure to differ from the one the server sent, whichever of the two
        // it is.
        host.type("phoneCode", if (server.smsCode("13800000201") == "000000") "111111" else "000000")
        host.click("loginButton")
        host.rotate() // the terms sheet closes, and the button opens it again
        host.click("loginButton")
        host.click("agreeButton") // the terms sheet, since the box was not ticked
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(host.current is PhoneLoginActivity)
        assertEquals("", PreferencesManager(app).token)
    }

    @Test
    fun newUserWhoLeftProfileUnfilledIsNotRoutedToMainOnNextStart() {
        // An unregistered phone lands on the profile screen; relaunching with the profile unfilled
        // must not count as signed in.
        signIn("13800000202")
        assertTrue(host.current is EditLoginInfoActivity)
        host.launchApp()
        waitFor("phone login") { host.current is PhoneLoginActivity }
    }

    @Test
    fun takenNameOnNewUserProfileToastsAndStays() {
        server.register("13800000203", "Taken")
        // A second phone tries the name that the first user already holds.
        signIn("13800000204")
        fillProfile("Taken")
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "昵称已被使用，请换一个" }
        assertTrue(host.current is EditLoginInfoActivity)
    }

    @Test
    fun negativeCodeOnAnyRequestWipesSessionAndShowsUnderAgeBanWithoutAppeal() {
        val id = server.register("13800000205", "Minor")
        signIn("13800000205")
        server.ban(id, -3, "未成年")
        // The server answers this request with the ban, yet the caller still gets code 0 while the
        // interceptor wipes the token and opens the ban screen.
        assertEquals(0, runBlocking { OtherRepository.systemSwitch() }.code)
        waitFor("ban screen") { host.current is BannedActivity }
        assertEquals("封禁", (host.find("headerTitle") as TextView).text)
        // The under-age ban screen has no appeal button at all.
        assertNull(host.find("appealButton"))
        assertEquals("", PreferencesManager(app).token)
    }

    @Test
    fun code16ReachesCallerAsHandledZeroAndStartsSplashWithItsCode() {
        server.register("13800000206", "Kicked")
        signIn("13800000206")
        loginFromOtherDevice("13800000206")
        assertEquals(0, runBlocking { OtherRepository.systemSwitch() }.code)
        // The splash is recognized by its intent carrying code 16; the default of 0 stands for any
        // other start.
        waitFor("splash") { host.current.intent.getIntExtra("code", 0) == 16 }
    }

    @Test
    fun appealTakesAtMostThreeImagesAndTappingOneRemovesIt() {
        host.launchApp()
        host.click("agreeButton")
        host.launch(Intent(app, UnSealInfoActivity::class.java))
        shadowOf(app).grantPermissions(Permission.READ_MEDIA_IMAGES)
        // Three picks fill slots m1 to m3, after which the add button ssImage is gone.
        for (slot in 1..3) {
            host.pickPicture("ssImage")
            waitFor("image $slot") { host.find("m$slot") != null }
        }
        assertNull(host.find("ssImage"))
        // Removing one image leaves two, so m3 disappears and the add button comes back.
        host.click("m1")
        assertNull(host.find("m3"))
        assertTrue(host.find("ssImage") != null)
    }

    @Test
    fun reviewSwitchIsOnOnlyForThisBuildsChannelAndVersionOrAnEmptyList() {
        fun switchAfterStart(state: Int, list: String): Int {
            server.systemSwitch(state, list)
            // The value is set to -1 first so the wait can tell when the started app has stored a
            // fresh one.
            PreferencesManager(app).systemSwitch = -1
            host.launchApp()
            waitFor("switch") { PreferencesManager(app).systemSwitch != -1 }
            return PreferencesManager(app).systemSwitch
        }
        // Worked cases: state 1 with a list naming this build's channel and version gives 1; a
        // list with another version, or with only another channel, gives 0; an empty list gives 1;
        // state 0 gives 0 whatever the list holds.
        assertEquals(1, switchAfterStart(1, "huawei:1.0.0,official:1.0.0"))
        assertEquals(0, switchAfterStart(1, "official:0.9.0"))
        assertEquals(0, switchAfterStart(1, "huawei:1.0.0"))
        assertEquals(1, switchAfterStart(1, ""))
        assertEquals(0, switchAfterStart(0, "official:1.0.0"))
    }
}
