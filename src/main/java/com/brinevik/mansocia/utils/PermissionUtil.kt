/*
 * Shows an explanation dialog while it asks for a set of runtime permissions through
 * XXPermissions. It runs the caller's block only when every permission is granted. The dialog is
 * dismissed in both the granted and the denied callbacks.
 */
package com.brinevik.mansocia.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.brinevik.mansocia.views.dialog.PermissionDialog

class PermissionUtil {
    companion object {
        fun showPermissionDialog(
            context: Context,
            supportFragmentManager: FragmentManager,
            topTitle: String,
            permissionTitle: String,
            permission: Array<String>,
            block: () -> Unit
        ) {
            val dialog = PermissionDialog(topTitle)
            // The dialog is shown before the request is made. It stays open until one of the two
            // result callbacks dismisses it.
            dialog.show(supportFragmentManager, "per")
            XXPermissions.with(context)
                // 申请多个权限
                .permission(permission)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Partial grants also arrive here, with allGranted set to false, so block
                        // does not run.
                        if (allGranted) {
                            //授权成功
                            block.invoke()
                        } else {
                            showToast("授权失败")
                        }
                        dialog.dismiss()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // A plain denial shows no message. Only a permanent denial asks the user
                        // to grant permissionTitle manually.
                        if (doNotAskAgain) {
                            showToast("被永久拒绝授权，请手动授予${permissionTitle}权限")
                        }
                        dialog.dismiss()
                    }
                })

        }
    }

}
