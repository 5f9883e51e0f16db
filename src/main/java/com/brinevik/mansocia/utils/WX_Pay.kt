/*
 * Turns a JSON payment payload into a WeChat Open SDK PayReq and sends it to the WeChat app, first
 * saving the order id in PreferencesManager. Any exception while parsing or building the request
 * is printed and answered with a toast of the R.string.p_agin text.
 */
package com.brinevik.mansocia.utils

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.model.WXPayReq

object WX_Pay {

    fun pay(data: String){
        val appId = "YOUR_WECHAT_APP_ID"
        val api: IWXAPI = WXAPIFactory.createWXAPI(App.context, appId, false)
        try {
            // Malformed JSON makes Gson throw here, which skips every step below and lands in the
            // catch block.
            val payReq = Gson().fromJson(data,WXPayReq::class.java)
            val request = PayReq()
            request.appId = appId
            request.partnerId = payReq.partnerId
            request.prepayId = payReq.prepayId
            request.nonceStr = payReq.nonceStr
            request.timeStamp = payReq.timeStamp
            request.packageValue = payReq.packageValue
            request.sign = payReq.sign
            // Saved before sendReq is called; when parsing fails this line is never reached and
            // the previously stored wxPayId is kept.
            PreferencesManager(App.context).wxPayId = payReq.orderId
            api.sendReq(request)
        } catch (e: Exception) {
            e.printStackTrace()
            App.context.getString(R.string.p_agin).showToast()
        }
    }
}
