/*
 * Pairs a user id with an integer chat time id.
 */
package com.brinevik.mansocia.model.user

data class OpenFlashChat(
    val userId: String,
    val chatTimeId: Int
)
