/*
 * One flash chat price tier, mapped from JSON by Gson names and stored by Room in table
 * flash_chat_price_config keyed by id; price and timestamps stay strings.
 */
package com.brinevik.mansocia.model.vip

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "flash_chat_price_config")
data class FlashChatPriceConfig(
    @PrimaryKey @SerializedName("id") var id: Int,
    @SerializedName("chatTimes") var chatTimes: Int,
    @SerializedName("priceOfOnce") var priceOfOnce: String,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("updateTime") var updateTime: String
)
