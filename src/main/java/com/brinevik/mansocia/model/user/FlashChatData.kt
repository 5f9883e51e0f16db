package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

/**
 *description 闪聊状态及开启时间
 */
data class FlashChatData(@SerializedName("status") val status:Int  = 0,@SerializedName("openTime") val openTime:Long? = 0)
