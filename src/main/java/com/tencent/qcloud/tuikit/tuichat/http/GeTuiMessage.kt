/*
 * Body that sendGeTuiMessage posts as JSON, with each field written under the key named in its
 * annotation.
 */
package com.tencent.qcloud.tuikit.tuichat.http

import com.google.gson.annotations.SerializedName

data class GeTuiMessage(
    @SerializedName("toUserId")
    val toUserId:String,
    @SerializedName("title")
    val title:String,
    @SerializedName("text")
    val text:String
    )
