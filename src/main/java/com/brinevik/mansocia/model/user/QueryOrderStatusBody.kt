/*
 * Order status fields; amount is carried as a String, not a number.
 */
package com.brinevik.mansocia.model.user

data class QueryOrderStatusBody(
    val orderId: String,
    val amount: String,
    val status: Int,
    val month: Int,
    val times: Int
)
