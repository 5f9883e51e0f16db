package com.brinevik.mansocia

import android.app.Application
import com.brinevik.mansocia.start.Host
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** Starts the stub server in-process and points the app at it, as the start command does. */
abstract class AppTestBase {
    lateinit var server: StubServer
    lateinit var app: Application
    lateinit var host: Host

    @Before
    fun startServer() {
        server = StubServer.start(0)
        app = RuntimeEnvironment.getApplication()
        TIMPreferencesManager(app).setBaseUrl("http://127.0.0.1:${server.port()}/")
        host = Host(app)
    }

    @After
    fun stopServer() = server.stop()

    fun launchApp() = host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}
