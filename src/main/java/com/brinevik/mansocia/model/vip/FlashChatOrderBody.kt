/*
 * Request for one user's order list; defaults ask page 1 of 10.
 */
package com.brinevik.mansocia.model.vip

data class FlashChatOrderBody(
    val userId: String,
    val pageSize: Int = 10,
    val page: Int =  1,
)
