package com.brinevik.mansocia.login

import android.view.ViewGroup
import com.brinevik.mansocia.AppTestBase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Fills the new-user profile screen as a person would (first tag of each group, height from its dialog) and saves. */
fun AppTestBase.fillProfile(name: String) {
    host.type("nickName", name)
    for (flow in listOf("flowLayout1", "flowLayout2", "flowLayout3")) {
        (host.find(flow) as ViewGroup).getChildAt(0).performClick()
    }
    host.click("infoHeight")
    host.click("ok")
    host.click("loginButton")
}

/** A second phone signs in to the same account (its own uuid), as the server sees it. */
fun AppTestBase.loginFromOtherDevice(phone: String) {
    val http = OkHttpClient()
    val base = "http://127.0.0.1:${server.port()}/brinevik/"
    fun post(path: String, json: String) = http.newCall(
        Request.Builder().url(base + path).header("uuid", "other-device")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()
    post("send/verification", """{"phone":"$phone"}""")
    post("login", """{"phone":"$phone","status":1,"verificationCode":"${server.smsCode(phone)}"}""")
}
