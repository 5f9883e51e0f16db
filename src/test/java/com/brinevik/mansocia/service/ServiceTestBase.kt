package com.brinevik.mansocia.service

import android.app.Service
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.uicommon.CApp
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Plays Android's part for the services the app starts (Host plays it for activities). */
abstract class ServiceTestBase : AppTestBase() {
    private val running = HashMap<String, Service>()

    /** A phone that has never run the app: what outlives a test in this JVM is cleared. */
    @Before
    fun freshPhone() {
        com.brinevik.mansocia.utils.sApplication = null
        CApp.appContext = null
        V2TIMManager.getInstance().logout(null)
        CacheManager.get().let { runBlocking { it.userDao.deleteAll(); it.messageUserDao.deleteAll(); it.flashChatPriceDao.deleteAll(); it.vipPriceDao.deleteAll() } }
    }

    /** Each service the app started: created once, then every start command delivered, as Android does. */
    fun serve() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            running.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<out Service>, intent).create().get() }
                .onStartCommand(intent, 0, 1)
        }
    }

    /** Runs the started services and the app's background work until [ok] holds (10 s at most). */
    fun await(what: String, ok: () -> Boolean) {
        repeat(100) {
            serve()
            if (ok()) return
            host.settle(100)
        }
        fail("timed out waiting: $what")
    }
}
