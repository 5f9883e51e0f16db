package com.brinevik.mansocia.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Process
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Plays Android's part for the app under Robolectric: starts the activities that the app asks
 * for, keeps their stack, finishes them, delivers new intents to singleTask screens, and lets a
 * person (or a test) look at the screen, click, type and go back.
 */
class Host(private val app: Application) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = HashMap<String, Service>()

    val ended get() = ShadowProcess.wasKilled(Process.myPid()) || stack.isEmpty()
    val current: Activity get() = stack.last().get()

    fun launch(intent: Intent) {
        start(intent)
        settle()
    }

    /** Runs the main looper and the app's background work for [millis] of app time. */
    fun settle(millis: Long = 300) {
        var left = millis
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            follow()
            left -= 50
        } while (left > 0 && !ShadowProcess.wasKilled(Process.myPid()))
    }

    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            start(next)
        }
        // Services the app starts: created once, then each start command delivered, as Android does.
        while (true) {
            val next = shadowOf(app).nextStartedService ?: break
            val name = next.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<out Service>, next).create().get() }
                .onStartCommand(next, 0, 1)
        }
        val finishing = stack.filter { it.get().isFinishing }
        if (finishing.isEmpty()) return
        val wasTop = stack.last()
        for (c in finishing) {
            stack.remove(c)
            // Only the top one is still running: the others were stopped when covered.
            if (c === wasTop) c.pause().stop()
            c.destroy()
        }
        if (stack.isNotEmpty() && stack.last() !== wasTop) stack.last().restart().resume()
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) {
            println("(outside the app: $intent)")
            return
        }
        val info = app.packageManager.getActivityInfo(android.content.ComponentName(app, name), 0)
        val existing = stack.lastOrNull { it.get().javaClass.name == name }
        if (existing != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                    intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
            while (stack.last() !== existing) stack.removeAt(stack.size - 1).pause().stop().destroy()
            existing.newIntent(intent).restart().resume()
            return
        }
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** The windows on screen, the activity's first and dialogs above it. */
    fun windows(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // Activities covered by the current one (stopped) are not on screen.
        val covered = stack.dropLast(1).map { it.get().window.decorView }
        return global.viewRootNames.mapNotNull { global.getRootView(it) }
            .filter { (it.isShown || it.visibility == View.VISIBLE) && it !in covered }
            .sortedBy { stack.isEmpty() || it !== current.window.decorView }
    }

    fun find(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        require(id != 0) { "no id named $idName" }
        return windows().asReversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
    }

    fun click(idName: String) {
        val view = find(idName) ?: error("no view $idName on screen")
        view.performClick()
        settle()
    }

    fun type(idName: String, text: String) {
        (find(idName) as TextView).text = text
        settle()
    }

    fun back() {
        current.onBackPressed()
        settle()
    }

    fun texts(): List<String> = windows().flatMap { root ->
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        out
    }

    fun screenshot(file: File) {
        val decor = current.window.decorView
        val width = decor.width.coerceAtLeast(1)
        val height = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in windows()) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            canvas.save()
            if (root !== decor) {
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val gravity = params?.gravity ?: Gravity.CENTER
                val y = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) height - root.height
                else (height - root.height) / 2
                canvas.translate(((width - root.width) / 2).toFloat(), y.toFloat())
            }
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun describe(): String = "screen: ${current.javaClass.simpleName}" +
            (if (windows().size > 1) " + ${windows().size - 1} window(s) above it" else "") +
            "\n" + texts().joinToString("\n") { "  | $it" }
}
