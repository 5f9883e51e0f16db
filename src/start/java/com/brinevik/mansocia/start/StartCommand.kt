package com.brinevik.mansocia.start

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The start command (see README): brings up the stub server, points the app at it, launches the
 * launcher activity as Android would, then runs the steps given in -Dsteps (separated by ';'; see
 * the README). After each step it prints the screen's activity, visible texts and the toasts shown
 * since the step before, and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartCommand {
    @Test
    fun start() {
        val server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        TIMPreferencesManager(app).setBaseUrl("http://127.0.0.1:${server.port()}/")
        // The phone's own part: the user allowed location, and the phone knows where it is.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737 })
        val host = Host(app)
        var shot = 0
        fun show(step: String) {
            println("== $step")
            if (host.ended) {
                println("the app has ended")
                return
            }
            println(host.describe())
            host.newToasts().forEach { println("  toast: $it") }
            val file = File("target/screens/%02d-%s.png".format(shot++, host.current.javaClass.simpleName))
            host.screenshot(file)
            println("  saved $file")
        }
        host.launchApp()
        host.settle(1000)
        show("start")
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            if (host.ended) break
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "click" -> host.click(arg)
                "type" -> arg.split('=', limit = 2).let { host.type(it[0], it[1]) }
                // The SMS code that the server last sent to the phone, as its owner reads it off the phone.
                "code" -> arg.split('=', limit = 2).let { host.type(it[0], server.smsCode(it[1]) ?: error("no SMS code sent to ${it[1]}")) }
                "tap" -> arg.split('@', limit = 2).let { host.tapText(it[0], it.getOrNull(1)) }
                "drag" -> arg.split('=', ',').let { host.drag(it[0], it[1].toFloat(), it[2].toFloat()) }
                "allow", "deny" -> host.answerPermissions(verb == "allow")
                "pick" -> host.pickPicture(arg.ifEmpty { null })
                "launch" -> host.launchApp()
                "rotate" -> host.rotate()
                "back" -> host.back()
                "wait" -> host.settle(arg.toLong())
                "shot" -> {}
                else -> error("unknown step $step")
            }
            host.settle(500)
            show(step)
        }
        server.stop()
    }
}
