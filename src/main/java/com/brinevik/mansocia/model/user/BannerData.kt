package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

/**
 *description banner
 */
data class BannerData(
    @SerializedName("id") val id: Int = 0, @SerializedName("imgUrl") val imgUrl: String = "",
    @SerializedName("jumpUrl") val jumpUrl: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("createTime") val createTime: String = "",
    @SerializedName("createBy") val createBy: String = "",
    @SerializedName("updateTime") val updateTime: String = "",
    @SerializedName("updateBy") val updateBy: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("startTime") val startTime: Long = 0,
    @SerializedName("endTime") val endTime: Long = 0,
    @SerializedName("texts") val texts: String = "",
    @SerializedName("title") val title: String = ""
)
