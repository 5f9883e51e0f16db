/*
 * Room row that Gson also fills, with every value held as a string.
 */
package com.brinevik.mansocia.model.vip

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The month string is the primary key, so each stored month value identifies one row.
 */
@Entity(tableName = "vip_price_config")
data class VipPriceConfig(
    @PrimaryKey
    @SerializedName("month")
    var month: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("discount")
    var discount: String = "",
    @SerializedName("monthlyPrices")
    var monthlyPrices: String = ""
)
