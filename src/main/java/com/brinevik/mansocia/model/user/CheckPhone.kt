package com.brinevik.mansocia.model.user

/**
 *description 检查手机号
 */
data class CheckPhone(val userId:String = "",val phone:String = "")
