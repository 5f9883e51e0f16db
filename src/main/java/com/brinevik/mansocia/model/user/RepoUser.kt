/*
 * Holds one user's profile as a single record used in two ways: Gson fills it from JSON using the
 * name in each @SerializedName, and Room stores it as a row of the user table. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses that
 * constructor, so keys missing from the JSON keep these defaults instead of being skipped by
 * reflection. Fields marked @Ignore travel only through JSON and are never written to or read from
 * the table, so a record loaded from Room has them at their defaults. All properties are var, so a
 * loaded record can be changed in place and saved again.
 */
package com.brinevik.mansocia.model.user

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by userId alone, so two records with the same userId map to the same row. Room
 * names each column after the Kotlin property, while Gson uses the serialized name, and these
 * differ in one place: vip is read from the JSON key memberVipStatus but stored in a column named
 * vip. Each photo state field defaults to 1, and the other counters and flags default to 0.
 */
@Entity(tableName = "user")
data class RepoUser (
    @PrimaryKey
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("attribute")
    var attribute: String = "",
    @SerializedName("autograph")
    var autograph: String = "",
    @SerializedName("backgroundUrl")
    var backgroundUrl: String = "",
    @SerializedName("backgroundUrlState")
    var backgroundUrlState:Int = 1,
    @SerializedName("birthday")
    var birthday: String = "",
    @SerializedName("constellations")
    var constellations: String = "",
    @SerializedName("distance")
    var distance: String = "",
    @SerializedName("dynamic")
    var dynamic: Int = 0,
    @SerializedName("emotionalState")
    var emotionalState: String = "",
    @SerializedName("fans")
    var fans: Int = 0,
    @SerializedName("followCount")
    var followCount: Int = 0,
    @SerializedName("following")
    var following: Int = 0,
    @SerializedName("foodPhotosUrl")
    var foodPhotosUrl: String = "",
    @SerializedName("foodPhotosUrlState")
    var foodPhotosUrlState: Int = 1,
    @SerializedName("headerUrl")
    var headerUrl: String =  "",
    @SerializedName("headerUrlState")
    var headerUrlState: Int = 1,
    @SerializedName("height")
    var height: Double = 0.0,
    @SerializedName("hobbyPhotosUrl")
    var hobbyPhotosUrl: String = "",
    @SerializedName("hobbyPhotosUrlState")
    var hobbyPhotosUrlState: Int = 1,
    @SerializedName("beautifulMomentPhotosUrl")
    var beautifulMomentPhotosUrl: String = "",
    @SerializedName("beautifulMomentPhotosUrlState")
    var beautifulMomentPhotosUrlState:Int = 1,
    @SerializedName("ip")
    var ip: String = "",
    @SerializedName("lat")
    var lat: Double = 0.0,
    @SerializedName("lot")
    var lot: Double = 0.0,
    @SerializedName("loveType")
    var loveType: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("petPhotosUrl")
    var petPhotosUrl: String = "",
    @SerializedName("petPhotosUrlState")
    var petPhotosUrlState: Int = 1,
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("interest")
    var interest: String = "",
    @SerializedName("purposeOfMakingFriends")
    var purposeOfMakingFriends:String = "",
    @SerializedName("residence")
    var residence: String = "",
    @SerializedName("travelPhotosUrl")
    var travelPhotosUrl: String = "" ,
    @SerializedName("travelPhotosUrlState")
    var travelPhotosUrlState: Int = 1,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("userName")
    var userName: String = "",
    @SerializedName("userSig")
    var userSig: String = "",
    @SerializedName("ipAddress")
    var ipAddress: String = "",
    @SerializedName("weight")
    var weight: Double = 0.0,
    @SerializedName("remarks")
    var remarks: String = "",
    @SerializedName("memberVipStatus")
    var vip: Int = 0,
    @SerializedName("vipLevel")
    var vipLevel: Int = 0,
    @SerializedName("vipTime")
    var vipTime: String = "",
    @SerializedName("flashChat")
    var flashChat: Int = 0,
    @SerializedName("flashChatCount")
    var flashChatCount: Int = 0,
    @Ignore
    @SerializedName("nowTime")
    var nowTime: String = "",
    @Ignore
    @SerializedName("visitTime")
    var visitTime: String = "",
    @Ignore
    @SerializedName("onlineStatus")
    var onlineStatus: Int = 0,
    @Ignore
    @SerializedName("hideTimeStatus")
    var hideTimeStatus: Int = 0,
    @Ignore
    @SerializedName("hideLocationStatus")
    var hideLocationStatus: Int = 0,
    @Ignore
    @SerializedName("readOrNot")
    var readOrNot: Int = 0,
    @SerializedName("tag")
    var tag: Int = 0

)
