package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

//是否打开应用审核开关
data class SystemOpenOrClose(
    @SerializedName("state")
    var state: Int,
    @SerializedName("androidVersion")
    var androidVersion: String?,
    @SerializedName("androidSystem")
    var androidSystem: String?
)
