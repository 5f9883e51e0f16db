/*
 * Receives the outcome of a WeChat payment and sends the user back to an in-app page. Both
 * onCreate and onNewIntent pass the launching intent to the SDK, which calls back onReq or onResp
 * on this handler. Requests only close the screen. For a pay response, the pay kind, pay id and
 * target-page type are read from PreferencesManager, where they were stored before payment began.
 * A toast is shown on failure, then the chosen page opens with the pay id and error code as
 * extras. The page type is then reset to 0, so a later response without a fresh value opens the
 * default page.
 */
package com.brinevik.mansocia.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brinevik.mansocia.R
import com.brinevik.mansocia.pages.vip.FlashCenterActivity
import com.brinevik.mansocia.pages.vip.FlashChatOrderActivity
import com.brinevik.mansocia.pages.vip.VipCenterActivity
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // api is lateinit and must be set here before onNewIntent can use it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        try {
            val intent = intent
            // Exceptions thrown while the SDK parses the intent are caught and only logged.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced so that later reads of intent see the latest launch.
        this.intent = intent
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // Incoming requests are not handled, and the screen just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val payType = this.let { PreferencesManager(it).payType }
            val wxPayId = this.let { PreferencesManager(it).wxPayId }
            // Any non-zero errCode counts as failure. A payType of 0 picks the flash message and
            // any other value picks the VIP one. The target page still opens on failure.
            if(resp.errCode != 0){
                if(payType == 0){
                    showToast(getString(R.string.pay_flash_f))
                }else{
                    showToast(getString(R.string.pay_vip_f))
                }
            }

            // 1 maps to VipCenter, 2 to FlashCenter and 3 to FlashChatOrder. Any other value,
            // including the reset value 0, falls back to VipCenter.
            val intent = when (this.let { PreferencesManager(it).wxPxyIntentType }) {
                1 -> Intent(
                    this,
                    VipCenterActivity::class.java
                )

                2 -> Intent(
                    this,
                    FlashCenterActivity::class.java
                )

                3 -> Intent(
                    this,
                    FlashChatOrderActivity::class.java
                )

                else -> {
                    Intent(
                        this,
                        VipCenterActivity::class.java
                    )
                }
            }
            intent.putExtra("wxPayId", wxPayId)
            intent.putExtra("errCode", resp.errCode)
            startActivity(intent)
            // The type is cleared after use so a stale value does not route the next response.
            this.let { PreferencesManager(it).wxPxyIntentType = 0 }
            finish()
        }
    }
}
