/*
 * Holds one system message as Gson maps it from JSON, each property bound to the key named in its
 * SerializedName annotation.
 */
package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default (empty strings, and 0 for the Long releaseTime), Kotlin
 * also generates a no-argument constructor.
 */
data class SystemMessage(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("adminUserId")
    var adminUserId: String = "",
    @SerializedName("adminUserName")
    var adminUserName: String = "",
    @SerializedName("adminHeaderUrl")
    var adminHeaderUrl: String = "",
    @SerializedName("textMsg")
    var textMsg: String = "",
    @SerializedName("textUrl")
    var textUrl: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("textTitle")
    var textTitle: String = "",
    @SerializedName("createTime")
    var createTime: String = "",
    @SerializedName("updateTime")
    var updateTime: String = "",
    @SerializedName("releaseTime")
    var releaseTime: Long = 0
)
