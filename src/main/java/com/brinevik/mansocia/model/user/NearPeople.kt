/*
 * One nearby user's entry, mapped from JSON keys by SerializedName.
 */
package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent keys stay empty or zero.
 */
data class NearPeople(
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("distance")
    var distance: Double = 0.0,
    @SerializedName("onlineStatus")
    var onlineStatus: Int = 0,
    @SerializedName("headerUrl")
    var headerUrl: String = "",
    @SerializedName("userName")
    var userName: String = ""
)
