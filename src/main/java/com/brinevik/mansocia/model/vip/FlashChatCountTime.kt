package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves brinevikChatTimes null when the response omits that object.
 */
data class FlashChatCountTime(
    @SerializedName("chatTimes") var chatTimes: Int,
    @SerializedName("brinevikChatTimes") var brinevikChatTimes: FlashChatTime?
)
