/*
 * Three integer settings that Gson maps from JSON keys with the same names as the properties.
 */
package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

data class VipConfig(
    @SerializedName("hideTime")
    var hideTime: Int,
    @SerializedName("hideLocation")
    var hideLocation: Int,
    @SerializedName("readOrNot")
    var readOrNot: Int
)
