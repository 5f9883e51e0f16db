/*
 * Gson-mapped data holder with two string time fields and four integer fields, each bound by
 * @SerializedName to the JSON key matching its property name.
 */
package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

data class VipUserInfo(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("expirationTime")
    var expirationTime: String,
    @SerializedName("getChatChance")
    var getChatChance: Int,
    @SerializedName("hideTimeStatus")
    var hideTimeStatus: Int,
    @SerializedName("hideLocationStatus")
    var hideLocationStatus: Int,
    @SerializedName("readOrNot")
    var readOrNot: Int
)
