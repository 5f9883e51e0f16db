/*
 * Holds payment request fields plus an orderId as mutable strings, each empty by default.
 */
package com.brinevik.mansocia.model

data class WXPayReq(
        var appId:String="",
        var partnerId:String="",
        var prepayId:String="",
        var nonceStr:String="",
        var timeStamp:String="",
        var packageValue:String="",
        var sign:String="",
        var orderId:String=""
)
