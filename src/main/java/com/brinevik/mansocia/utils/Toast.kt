/*
 * Shows text toasts through the Toaster library in a black style with a caller-chosen duration,
 * starting from a String, an Int or a plain function call.
 */
package com.brinevik.mansocia.utils

import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle

/**
 * Builds styled params and passes them to Toaster.show.
 */
fun String.showToast(duration: Int = 0) {
    val params = ToastParams()
    params.text = this
    params.style = BlackToastStyle()
    params.duration = duration
    Toaster.show(params)
}

/**
 * Converts the number to its decimal text, so 42 shows "42"; it is not looked up as a string
 * resource id.
 */
fun Int.showToast(duration: Int = 0) {
    val params = ToastParams()
    params.text = this.toString()
    params.duration = duration
    params.style = BlackToastStyle()
    Toaster.show(params)
}

/**
 * The plain-function form of String.showToast.
 */
@JvmName("showToastOf")
fun showToast(text: String, duration: Int = 0) = text.showToast(duration)
