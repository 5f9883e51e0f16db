package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * desc   : 历史版本
 */
data class VersionData(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("record")
    val record: ArrayList<Version> = ArrayList() //历史更新记录列表
)
