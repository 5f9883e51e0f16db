/*
 * Groups three VipPriceConfig entries under the JSON keys month, year and quarter; none is
 * nullable.
 */
package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

data class VipPriceConfigData(
    @SerializedName("month")
    var month: VipPriceConfig,
    @SerializedName("year")
    var year: VipPriceConfig,
    @SerializedName("quarter")
    var quarter: VipPriceConfig
)
