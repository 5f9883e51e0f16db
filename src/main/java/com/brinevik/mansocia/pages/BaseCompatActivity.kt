/*
 * Base Activity that reads a system switch flag on creation, asks for the notification permission
 * and starts PushService once it is granted, and attaches a PageStateHost to subclasses that
 * implement PagingPageState. The permission path shows a PermissionDialog, creates a notification
 * channel and then launches the runtime request. The result callback dismisses the dialog and
 * starts the service only if notifications are also enabled. initPageState needs the container
 * view, and every state the subclass emits is forwarded to the host together with the given title.
 */
package com.brinevik.mansocia.pages

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.XXPermissions
import com.brinevik.mansocia.adapter.p3.PageState
import com.brinevik.mansocia.adapter.p3.PageStateHost
import com.brinevik.mansocia.service.PushService
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.views.dialog.PermissionDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 基类，用于封装所有 Activity 的通用逻辑
 */

abstract class BaseCompatActivity : IMStatusManagerActivity() {

    /**
     * True only when the stored switch value equals 1; it stays false until onCreate has run.
     */
    var systemSwitch: Boolean = false
    private var pageStateHost: PageStateHost? = null

    // 内联权限请求弹窗
    private val permissionDialog =
        PermissionDialog("点击“允许”第一时间接收私聊消息、动态互动通知等")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.systemSwitch = PreferencesManager(this).getSystemSwitch() == 1
    }


    // 注册权限结果回调
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionDialog.dismiss()
        // A granted permission is not enough on its own, because notifications can still be
        // disabled for the app. The service starts only when both conditions hold.
        if (isGranted) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                startService(Intent(this, PushService::class.java))
            }
        }
    }


    fun setNotificationPermission() {
        // If the permission is already granted, the service starts at once and no dialog, channel
        // or request is made.
        if (XXPermissions.isGranted(this, "android.permission.POST_NOTIFICATIONS")) {
            startService(Intent(this, PushService::class.java))
        } else {
            permissionDialog.show(this.supportFragmentManager, "per")
            val notificationManager =
                baseContext.getSystemService(NotificationManager::class.java)
            // Creating a channel whose ID already exists does not make a second one, so repeated
            // calls here are harmless.
            val channel = NotificationChannel(
                "yt_message_channel_id",
                "yt_message_channel_name",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager?.createNotificationChannel(channel)
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }

    }

    fun initPageState(
        viewGroup: ViewGroup,
        title: String = "下拉刷新数据"
    ) {
        // Subclasses that do not implement PagingPageState get no host, and the call does nothing
        // for them.
        if (this is PagingPageState) {
            val host = PageStateHost(this, refreshAction = refreshDataAction).apply {
                init(viewGroup)
            }

            // The collection runs in lifecycleScope, so it stops when the activity is destroyed.
            // collectLatest hands each newest state to the host.
            lifecycleScope.launch {
                pageState.collectLatest { state ->
                    host.setState(state, title)
                }
            }
            pageStateHost = host
        }
    }

    /**
     * Implemented by subclasses to supply the state flow that drives the host and the action the
     * host receives as refreshAction.
     */
    interface PagingPageState {

        val pageState: MutableStateFlow<PageState>

        val refreshDataAction: () -> Unit

    }
}
