/*
 * Holds coordinates, paging values, a request state and an optional condition; condition alone is
 * mutable and may stay null.
 */
package com.brinevik.mansocia.model.login

data class LocalBody(
    val lat: Double = 0.toDouble(),
    val lon: Double = 0.toDouble(),
    val pageIndex: Int = 0,
    val pageSize: Int = 0,
    val reqState: Int = 0,
    var condition: LocalBodyCondition? = null)
