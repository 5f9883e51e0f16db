/*
 * Activity base that, while isMain is true, sets the IM user's custom status to online when the
 * screen is created or resumed and to offline when it is paused or destroyed. Each lifecycle step
 * sends its own request through V2TIMManager.
 */
package com.brinevik.mansocia.pages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserStatus

//应用上下线、前后台管理
open class IMStatusManagerActivity: AppCompatActivity() {
    /**
     * Must already be true when onCreate runs, for example by being set in a subclass during
     * construction, or the first online update is skipped.
     */
    var isMain = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isMain) setIMUserStatus(true)
    }
    override fun onResume() {
        super.onResume()
        if (isMain) setIMUserStatus(true)
    }

    override fun onPause() {
        super.onPause()
        if (isMain) setIMUserStatus(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isMain) setIMUserStatus(false)
    }

    // 设置用户在线状态
    private fun setIMUserStatus(onLine: Boolean) {
        val vTIMUserStatus = V2TIMUserStatus()
        vTIMUserStatus.customStatus = if (onLine) "在线" else "离线"
        V2TIMManager.getInstance().setSelfStatus(vTIMUserStatus, object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String) {

            }
        })
    }
}
