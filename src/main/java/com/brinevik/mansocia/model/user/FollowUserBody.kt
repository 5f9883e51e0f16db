/*
 * Request body naming a user to follow; type defaults to 1.
 */
package com.brinevik.mansocia.model.user

data class FollowUserBody(
    val toUserId: String,
    val type: Int = 1
)
