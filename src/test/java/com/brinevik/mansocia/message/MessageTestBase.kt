package com.brinevik.mansocia.message

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.brinevik.mansocia.AppTestBase
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Before
import org.robolectric.annotation.Config

/**
 * Screen and IM helpers for the message tests (one JVM per class: the IM stand-in and Room outlive a test).
 * A tall phone, so that a conversation list of a few rows fits without scrolling.
 */
@Config(qualifiers = "h1600dp")
abstract class MessageTestBase : AppTestBase() {
    @Before
    fun freshImAndCache() {
        imListeners.clear()
    }

    /** [from] (named [name]) sends [text] to [to] from their own phone; the IM login is given back after. */
    fun imSend(from: String, name: String, to: String, text: String) = asImUser(from) {
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { nickname = name }, null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), to, null)
    }

    /** Runs [block] as [user] on another phone: this phone's IM listeners don't hear it until its user logs in again. */
    fun <T> asImUser(user: String, block: () -> T): T {
        val im = V2TIMManager.getInstance()
        val before = im.loginUser
        val listeners = ArrayList(imListeners)
        imListeners.clear()
        im.login(user, "sig", null)
        try {
            return block()
        } finally {
            imListeners.addAll(listeners)
            if (before != null) im.login(before, "sig", null) else im.logout(null)
        }
    }

    /** The IM stand-in's listeners (one store per JVM: earlier tests' services are still registered). */
    @Suppress("UNCHECKED_CAST")
    private val imListeners: MutableList<Any?>
        get() {
            val store = Class.forName("com.tencent.imsdk.v2.V2TIMStore").getDeclaredField("STORE").apply { isAccessible = true }.get(null)
            return store.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(store) as MutableList<Any?>
        }

    /** [user]'s conversation with [peer] in the IM, or null. */
    fun conversation(user: String, peer: String): V2TIMConversation? = asImUser(user) {
        var found: V2TIMConversation? = null
        V2TIMManager.getConversationManager().getConversation("c2c_$peer", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) { found = t }
            override fun onError(code: Int, desc: String?) {}
        })
        found
    }

    /** Roots to search: the current screen first, then the windows above it (not the screens behind it). */
    private fun roots(): List<View> = listOf(host.current.window.decorView) + host.windows().asReversed()
        .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }

    fun view(text: String): View? = roots().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text } }

    fun <T : View> first(type: Class<T>): T? = roots().firstNotNullOfOrNull { find(it) { v -> type.isInstance(v) } }?.let(type::cast)

    private fun find(v: View, ok: (View) -> Boolean): View? = when {
        !v.isShown -> null
        ok(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), ok) }
        else -> null
    }

    fun openMessages() {
        waitFor("the main screen") { host.current.javaClass.simpleName == "MainActivity" }
        host.click("navigation_notifications")
    }

    /** A new user on [phone] gets [text] from [from] ([name]), signs in and opens that chat's settings; gives their id. */
    fun openChatSettings(phone: String, myName: String, from: String, name: String, text: String): String {
        val me = server.register(phone, myName)
        imSend(from, name, me, text)
        signIn(phone)
        openMessages()
        waitFor("the conversation row") { view(text) != null }
        host.tapText(name)
        host.tapText("设置")
        return me
    }

    /** Signs the phone's user in on the server over HTTP (another phone) and returns its token. */
    fun tokenOf(phone: String): String {
        http("POST", "brinevik/send/verification", """{"phone":"$phone"}""")
        val body = http("POST", "brinevik/login", """{"phone":"$phone","verificationCode":"${server.smsCode(phone)}"}""")
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject["token"].asString
    }

    fun http(method: String, path: String, json: String? = null, token: String = ""): String {
        val c = URL("http://127.0.0.1:${server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("token", token)
        c.setRequestProperty("uuid", "other-phone")
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    fun status(url: String): Int = (URL(url).openConnection() as HttpURLConnection).responseCode

    /** Whether [from]'s message reaches [to] (the IM refuses it when [to] has blacklisted [from]). */
    fun imSendOk(from: String, to: String): Boolean = asImUser(from) {
        var ok = false
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("x"), to,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage?) { ok = true }
                override fun onError(code: Int, desc: String?) {}
            })
        ok
    }
}
