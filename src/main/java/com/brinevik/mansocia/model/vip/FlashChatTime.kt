/*
 * One user's purchased flash chat times, with buy and expiration timestamps kept as strings and an
 * integer status; FlashChatCountTime nests it.
 */
package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

data class FlashChatTime(
    @SerializedName("id") var id: Int,
    @SerializedName("userId") var userId: String,
    @SerializedName("chatTimes") var chatTimes: Int,
    @SerializedName("buyTime") var buyTime: String,
    @SerializedName("expirationTime") var expirationTime: String,
    @SerializedName("status") var status: Int
)
