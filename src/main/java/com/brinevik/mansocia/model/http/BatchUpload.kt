package com.brinevik.mansocia.model.http

import com.google.gson.annotations.SerializedName

/**
 *  批量上传
 */
data class BatchUpload(
    @SerializedName("beautifulMomentsPhotosUrl") val beautifulMomentsPhotosUrl:String ="",
    @SerializedName("foodPhotosUrl") val foodPhotosUrl:String ="",
    @SerializedName("interestingPhotosUrl") val interestingPhotosUrl:String ="",
    @SerializedName("petsPhotosUrl") val petsPhotosUrl:String ="",
    @SerializedName("travelPhotosUrl") val travelPhotosUrl:String ="",
    @SerializedName("headerUrl") val headerUrl:String ="",
    @SerializedName("backgroundUrl") val backgroundUrl:String ="",
    @SerializedName("userId") val userId: String = ""
)
