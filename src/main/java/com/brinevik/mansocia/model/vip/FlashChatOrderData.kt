/*
 * One page of FlashChatTimeOrder records; every field defaults to zero or an empty list.
 */
package com.brinevik.mansocia.model.vip

data class FlashChatOrderData(
    val size: Int = 0,
    val pageSize: Int = 0,
    val record: List<FlashChatTimeOrder> = listOf(),
    val total: Int = 0
)
