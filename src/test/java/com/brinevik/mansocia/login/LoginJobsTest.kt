/*
 * Walks the start and login jobs through the app's screens against the stub server. The jobs are a
 * returning user going straight to main, a phone login storing the session, a later start with no
 * carrier number falling back to phone login, a new user filling the profile, a banned user
 * sending an appeal, and a session ended by a login on another device. Pictures are picked through
 * host.pickPicture, and the uploaded URLs are read from the screens' view models to compare with
 * what the server stored.
 */
package com.brinevik.mansocia.login

import androidx.lifecycle.ViewModelProvider
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.pages.BannedActivity
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.pages.StartPageActivity
import com.brinevik.mansocia.pages.UnSealInfoActivity
import com.brinevik.mansocia.pages.login.EditLoginInfoActivity
import com.brinevik.mansocia.pages.login.PhoneLoginActivity
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.HttpViewModel
import com.brinevik.mansocia.viewmodel.login.LoginViewModel
import com.hjq.permissions.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start and login jobs, each through the app's own screens against the stub
 * server. Nothing picks a picture under Robolectric: uploads go through the screens' view models.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : AppTestBase() {

    @Test
    fun signedInUserStartsStraightIntoMain() {
        server.register("13800000101", "Routed")
        signIn("13800000101")
        // The first main screen is kept so the wait below can tell the new main, reached through
        // the splash after the relaunch, from the old one.
        val first = host.current
        assertTrue(first is MainActivity)
        host.launchApp()
        assertTrue(host.current is StartPageActivity)
        waitFor("main again") { host.current is MainActivity && host.current !== first }
    }

    @Test
    fun phoneLoginOfRegisteredUserStoresSessionAndReachesMain() {
        val id = server.register("13800000102", "Phone")
        signIn("13800000102")
        assertTrue(host.current is MainActivity)
        // The user id stored in preferences must equal the id the stub server gave at
        // registration.
        assertEquals(id, PreferencesManager(app).userId)
        assertTrue(PreferencesManager(app).token.isNotEmpty())
    }

    @Test
    fun laterStartWithoutCarrierNumberFallsBackToPhoneLogin() {
        host.launchApp()
        host.rotate() // the splash shows its terms dialog again
        host.click("agreeButton")
        host.launchApp()
        assertTrue(host.current is StartPageActivity)
        waitFor("phone login") { host.current is PhoneLoginActivity }
    }

    @Test
    fun newUserPicksAvatarFillsProfileAndReachesMain() {
        // This phone was never registered, so the sign-in lands on the new-user profile screen,
        // whose LoginViewModel holds the uploaded avatar URL.
        signIn("13800000104")
        val viewModel = ViewModelProvider(host.current as EditLoginInfoActivity)[LoginViewModel::class.java]
        shadowOf(app).grantPermissions(Permission.READ_MEDIA_IMAGES, Permission.CAMERA)
        host.pickPicture("loadHeaderButton")
        waitFor("avatar url") { viewModel.faceUrl.value != null }
        fillProfile("Newcomer")
        waitFor("main") { host.current is MainActivity }
        val user = server.user(PreferencesManager(app).userId)!!
        assertEquals("Newcomer", user["userName"])
        // The avatar URL must lie under /files/ and be the same value the server stored as the
        // user's headerUrl.
        assertTrue(viewModel.faceUrl.value!!.contains("/files/"))
        assertEquals(viewModel.faceUrl.value, user["headerUrl"])
    }

    @Test
    fun bannedUserSeesBanScreenAndSendsAppealWithImage() {
        val id = server.register("13800000105", "Banned")
        // The ban is set before the sign-in, so the login itself leads to the ban screen.
        server.ban(id, -1, "违规")
        signIn("13800000105")
        waitFor("ban screen") { host.current is BannedActivity }
        assertTrue(host.texts().any { it.contains("已被禁止登录") })
        host.click("appealButton")
        val screen = host.current as UnSealInfoActivity
        // The appeal screen's HttpViewModel holds the uploaded image URL, which is later compared
        // with the images the server recorded.
        val upload = ViewModelProvider(screen)[HttpViewModel::class.java]
        shadowOf(app).grantPermissions(Permission.READ_MEDIA_IMAGES)
        host.pickPicture("ssImage")
        waitFor("image slot") { host.find("m1") != null }
        host.type("editRepostReason", "误封")
        host.type("editPhone", "13800000105")
        host.click("button")
        // The screen finishing is the sign that the appeal was accepted.
        waitFor("appeal sent") { screen.isFinishing }
        assertEquals("已提交", ShadowToast.getTextOfLatestToast())
        val appeal = server.appeals().last()
        assertEquals("误封", appeal["reason"])
        assertEquals(upload.faceUrl.value, appeal["images"])
    }

    @Test
    fun loginOnAnotherDeviceWipesSessionAndShowsSingleDeviceDialog() {
        server.register("13800000106", "Twice")
        signIn("13800000106")
        assertTrue(host.current is MainActivity)
        // Nothing is checked until the tab tap below, so the end of the session is observed on the
        // app's next action rather than at once.
        loginFromOtherDevice("13800000106")
        host.click("navigation_dashboard")
        waitFor("splash with dialog") { host.current is StartPageActivity && host.find("xyT") != null }
        // The stored token and user id are both wiped to empty strings.
        assertEquals("", PreferencesManager(app).token)
        assertEquals("", PreferencesManager(app).userId)
        host.click("agreeButton")
        waitFor("phone login") { host.current is PhoneLoginActivity }
    }
}
