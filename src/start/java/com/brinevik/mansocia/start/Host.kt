package com.brinevik.mansocia.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Plays Android's part for the app under Robolectric: starts the activities that the app asks
 * for, keeps their stack, finishes them, delivers new intents to singleTask screens, and lets a
 * person (or a test) look at the screen, tap, type, drag, answer permission prompts, pick a picture
 * from the gallery and go back.
 */
class Host(private val app: Application) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = HashMap<String, Service>()
    /** Android's permission prompts waiting for an answer: the screen that asked, and its request. */
    private val prompts = ArrayList<Pair<Activity, Intent>>()
    private var toastsSeen = 0

    val ended get() = ShadowProcess.wasKilled(Process.myPid()) || stack.isEmpty()
    val current: Activity get() = stack.last().get()

    fun launch(intent: Intent) {
        start(intent)
        settle()
    }

    /** Starts the app from its launcher icon, as after it was closed: the last run's screens are gone. */
    fun launchApp() {
        val top = stack.lastOrNull()
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).let { c -> if (c === top) c.pause().stop(); c.destroy() }
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Turns the phone: Android saves the top screen's state, destroys it and builds it again from that state. */
    fun rotate() {
        stack.last().recreate()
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
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            prompts.add(current to intent)
            return
        }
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
            val top = stack.last()
            while (stack.last() !== existing) stack.removeAt(stack.size - 1).let { c -> if (c === top) c.pause().stop(); c.destroy() }
            if (top === existing) existing.pause().newIntent(intent).resume() else existing.newIntent(intent).restart().resume()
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

    fun click(idName: String) = tap(find(idName) ?: error("no view $idName on screen"))

    /** Touches [view] down and up at its centre (or at [x], [y] in it), as a finger taps. */
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50)) {
            val e = MotionEvent.obtain(t, time, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        settle()
    }

    /**
     * Taps the view on screen that shows [text] or has it as its content description (where it
     * takes taps: it or a parent), the first one in the view named [inside] if given.
     */
    fun tapText(text: String, inside: String? = null) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (((v as? TextView)?.text?.toString() == text || v.contentDescription?.toString() == text) &&
                v.getGlobalVisibleRect(Rect())) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val roots = if (inside != null) listOfNotNull(find(inside)) else windows().asReversed()
        val shown = roots.firstNotNullOfOrNull { find(it) } ?: error("no \"$text\" on screen")
        var target = shown
        while (!target.isClickable && target.parent is View) target = target.parent as View
        val (at, base) = IntArray(2).also { shown.getLocationInWindow(it) } to IntArray(2).also { target.getLocationInWindow(it) }
        tap(target, at[0] - base[0] + shown.width / 2f, at[1] - base[1] + shown.height / 2f)
    }

    /** Drags a finger from the centre of [view] by [dxDp], [dyDp] and lets go after a pause, through its window. */
    fun drag(view: View, dxDp: Float, dyDp: Float) {
        val root = view.rootView
        // The window's root view stands at its window's origin: window coordinates are the root's.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val density = app.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        val moves = (0..10).map { i -> Triple(if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, t + i * 16L, i / 10f) } +
                Triple(MotionEvent.ACTION_MOVE, t + 400, 1f) + Triple(MotionEvent.ACTION_UP, t + 400, 1f)
        for ((action, time, f) in moves) {
            val e = MotionEvent.obtain(t, time, action, x + f * dxDp * density, y + f * dyDp * density, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        settle()
    }

    fun drag(idName: String, dxDp: Float, dyDp: Float) = drag(find(idName) ?: error("no view $idName on screen"), dxDp, dyDp)

    /** Android's permission prompt on screen (the oldest whose screen is still there), if any. */
    private fun prompt(): Pair<Activity, Intent>? {
        prompts.removeAll { it.first.isDestroyed }
        return prompts.firstOrNull()
    }

    private fun Intent.asked() = getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!

    /** Answers Android's permission prompt on screen, as the phone's owner does: allow or deny all that it asks. */
    fun answerPermissions(allow: Boolean) {
        val (activity, request) = prompt() ?: error("no permission prompt on screen")
        prompts.removeAt(0)
        val asked = request.asked()
        if (allow) shadowOf(app).grantPermissions(*asked) else shadowOf(app).denyPermissions(*asked)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { result }))
        settle()
    }

    /**
     * Taps [opener] (if given) and plays the system gallery that the screen's picker opens (nothing
     * picks under Robolectric): hands a small picture file back to the picker's result listener.
     */
    fun pickPicture(opener: String? = null) {
        if (opener != null) {
            // The picker library's static state, as in a new process (its double-tap guard keeps the
            // last tap's clock time, and each run's clock starts again).
            SelectorProviders.getInstance().reset()
            DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
            click(opener)
        }
        val picker = SelectorProviders.getInstance().selectorConfig.onResultCallListener ?: error("no picture picker open")
        val file = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        picker.onResult(arrayListOf(LocalMedia().apply { path = file.path; realPath = file.path }))
        settle()
    }

    /** The texts of the toasts shown since the last call. */
    fun newToasts(): List<String> {
        val shown = shadowOf(app).shownToasts
        val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
        return shown.drop(toastsSeen).also { toastsSeen = shown.size }.map { text.get(Shadow.extract(it)).toString() }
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
            "\n" + texts().joinToString("\n") { "  | $it" } +
            (prompt()?.let { "\n  Android asks to allow: " + it.second.asked().joinToString() } ?: "")
}
