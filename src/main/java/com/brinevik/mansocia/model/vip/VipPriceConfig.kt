package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

/**
 * All four values are Strings, so parse them before doing arithmetic.
 */
data class VipPriceConfig(
    @SerializedName("month")
    var month: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("discount")
    var discount: String = "",
    @SerializedName("monthlyPrices")
    var monthlyPrices: String = ""
)
