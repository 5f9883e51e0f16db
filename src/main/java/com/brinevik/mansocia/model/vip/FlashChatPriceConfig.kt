package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

/**
 * Per-chat price arrives as text; parse it before any arithmetic.
 */
data class FlashChatPriceConfig(
    @SerializedName("id") var id: Int,
    @SerializedName("chatTimes") var chatTimes: Int,
    @SerializedName("priceOfOnce") var priceOfOnce: String,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("updateTime") var updateTime: String
)
