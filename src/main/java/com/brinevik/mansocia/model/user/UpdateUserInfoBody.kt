package com.brinevik.mansocia.model.user

import java.util.HashMap

/**
 * desc   : 用户更新资料
 */
data class UpdateUserInfoBody(
    val attribute: String = "0",
    val birthday: String = "" ,//生日
    val type: String = "",//类型
    val userId: String = "",//用户id
    val userName: String = "",//用户名
    val emotionalState: String = "",//情感状态
    val autograph: String = "",//个性签名
    val interest: String = "",//感兴趣的
    val purposeOfMakingFriends: String = "",//交友目的
    val friendlyIdeas: String = "",//交友想法
    val residence: String = "",//居住地
    val loveType: String = "",//性取向
    val height: Double = 0.0,//身高
    val weight: Double = 0.0,//体重
    val tag: Int = 0,
    val images: HashMap<String, String>? = HashMap()//图片链接

)
