/*
 * Carries login data: phone, status and verificationCode must be passed, while the three tokens
 * default empty.
 */
package com.brinevik.mansocia.model.login

data class LoginBody(
    val accessToken: String = "",
    val myToken: String = "",
    val phone: String,
    val status: Int,
    val token: String = "",
    val verificationCode: String
)
