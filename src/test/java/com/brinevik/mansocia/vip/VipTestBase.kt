package com.brinevik.mansocia.vip

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.R
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.robolectric.Shadows.shadowOf

/** Steps shared by the VIP, flash-chat and payment tests. */
abstract class VipTestBase : AppTestBase() {
    fun signInAndSync(phone: String) {
        server.register(phone, "Vic")
        signIn(phone)
        host.settle(1000) // the services MainActivity starts sync prices, VIP state and uses
    }

    fun openVipCenter() {
        host.click("navigation_dashboard")
        host.click("vipBanner")
        host.settle(1000)
    }

    /** Opens the drawer (as its toolbar button does) and taps the flash-chat center row. */
    fun openFlashCenter() {
        val content = host.current.findViewById<ViewGroup>(android.R.id.content)
        (content.getChildAt(0) as DrawerLayout).openDrawer(Gravity.START, false)
        host.settle()
        host.current.findViewById<View>(R.id.drawerView).findViewById<View>(R.id.toFlashChat).performClick()
        host.settle(1500)
    }

    /** A phone with WeChat on it: the pay dialogs then show the WeChat row. */
    fun installWechat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    }

    /** WeChat hands its pay result back to the app's WXPayEntryActivity, as it does on a phone. */
    fun wechatReturns(errCode: Int) {
        val bundle = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "com.brinevik.mansocia.wxapi.WXPayEntryActivity"
            this.bundle = bundle
        })
        host.settle(1500)
    }

    fun text(idName: String) = (host.find(idName) as android.widget.TextView).text.toString()
}
