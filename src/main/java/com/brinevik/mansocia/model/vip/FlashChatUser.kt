/*
 * Immutable user record; all four fields have defaults, allowing no-argument construction.
 */
package com.brinevik.mansocia.model.vip

data class FlashChatUser(val headerUrl:String = "", val id: Int = 0, val userId: String = "", val userName: String = ""
)
