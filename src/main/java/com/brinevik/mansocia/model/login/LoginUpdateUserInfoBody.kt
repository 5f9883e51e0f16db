/*
 * Carries profile fields for an update: height, weight and coordinates default to zero, and text
 * fields to empty strings.
 */
package com.brinevik.mansocia.model.login

data class LoginUpdateUserInfoBody(
    //头像
    val headerUrl: String = "",
    val attribute: String = "0",
    //生日
    val birthday: String = "",
    //身高
    val height: Double = 0.0,
    //爱情类型
    val loveType: String = "",
    val type: String = "",
    val userId: String = "",
    //用户名
    val userName: String = "",
    val ip: String = "",
    //体重
    val weight: Double = 0.0,
    //经纬度
    val lat: Double = 0.0,
    val lot: Double = 0.0
)
