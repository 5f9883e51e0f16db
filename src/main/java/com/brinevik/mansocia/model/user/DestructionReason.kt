package com.brinevik.mansocia.model.user

/**
 *description 注销账号原因对象
 */
data class DestructionReason(val userId:String = "",val cancelReason:String = "",val otherReason:String = "")
