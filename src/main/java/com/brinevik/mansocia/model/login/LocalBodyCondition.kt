package com.brinevik.mansocia.model.login

/**
 * Groups text bounds in low/top and begin/end pairs, plus an attribute; every field defaults to an
 * empty string.
 */
data class LocalBodyCondition(
    val attribute: String = "",
    val lowHeight: String = "",
    val topHeight: String = "",
    val lowWeight: String = "",
    val topWeight: String = "",
    val ageBegin: String = "",
    val ageEnd: String = ""
)
