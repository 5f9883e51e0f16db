/*
 * Wraps a FlashChatUser list and three integer counts, all defaulted.
 */
package com.brinevik.mansocia.model.vip

data class FlashChatUserData(val size: Int = 0,
        val pageSize: Int = 0,
        val record: List<FlashChatUser> = emptyList(),
        val total: Int = 0)
