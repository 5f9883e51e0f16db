package com.brinevik.mansocia

import android.app.Application
import com.brinevik.mansocia.start.Host
import com.brinevik.mansocia.utils.sApplication
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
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
        sApplication = null   // AppGlobals keeps the Application it first saw; each test has its own
        TIMPreferencesManager(app).setBaseUrl("http://127.0.0.1:${server.port()}/")
        host = Host(app)
    }

    fun launchApp() = host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Signs in through the splash and the phone-login screen, as a person would. */
    fun signIn(phone: String) {
        launchApp()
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
