package com.brinevik.mansocia

import android.app.Application
import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.mansocia.start.Host
import com.brinevik.mansocia.utils.sApplication
import com.brinevik.uicommon.CApp
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * Starts the stub server in-process (one per test JVM: the app's API clients keep the base URL
 * they first read) and points the app at it, as the start command does.
 */
abstract class AppTestBase {
    lateinit var app: Application
    lateinit var host: Host
    val server get() = shared

    @Before
    fun pointAppAtServer() {
        app = RuntimeEnvironment.getApplication()
        // What outlives a test in this JVM (one per test class) is cleared, as on a phone that has
        // not run the app: AppGlobals' and the chat library's Application, the IM login, the cache.
        sApplication = null
        CApp.appContext = null
        V2TIMManager.getInstance().logout(null)
        CacheManager.get().let { runBlocking { it.userDao.deleteAll(); it.messageUserDao.deleteAll(); it.flashChatPriceDao.deleteAll(); it.vipPriceDao.deleteAll() } }
        TIMPreferencesManager(app).setBaseUrl("http://127.0.0.1:${server.port()}/")
        host = Host(app)
    }

    /** Runs the app until [cond] holds ([ms] of app time at most). */
    fun waitFor(what: String, ms: Int = 10000, cond: () -> Boolean) {
        repeat(ms / 100) {
            // Between two screens the stack may be empty for a moment: cond may not hold yet.
            if (runCatching(cond).getOrDefault(false)) return
            host.settle(100)
        }
        throw AssertionError("timed out waiting for $what:\n" + if (host.ended) "the app has ended" else host.describe())
    }

    /** Signs in through the splash and the phone-login screen, as a person would. */
    fun signIn(phone: String) {
        host.launchApp()
        if (host.find("agreeButton") != null) host.click("agreeButton")
        host.settle(500)
        host.type("phoneNumber", phone)
        host.click("sendCode")
        var code: String? = null
        for (i in 0 until 100) {
            code = server.smsCode(phone)
            if (code != null) break
            host.settle(100)
        }
        host.type("phoneCode", code!!)
        host.click("cl")
        host.click("loginButton")
        for (i in 0 until 50) {
            host.settle(100)
            // The stack is empty for a moment when a reply finishes every screen and starts another.
            if (!host.ended && host.current.javaClass.simpleName != "PhoneLoginActivity") break
        }
    }

    companion object {
        private val shared by lazy { StubServer.start(0) }
    }
}
