/*
 * Status record for one uploaded image, mapped from JSON keys via SerializedName.
 */
package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

data class QueryImageState(
    @SerializedName("userId") var userId: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("nameType") var nameType: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("state") var state: Int = 1,
    @SerializedName("createTime") var createTime: String = "",
    @SerializedName("updateTime") var updateTime: String = ""
)
