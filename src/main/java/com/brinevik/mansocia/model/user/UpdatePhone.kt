/*
 * Groups a user id, a new phone number and a phone code.
 */
package com.brinevik.mansocia.model.user

data class UpdatePhone(
    val userId: String = "",
    val newPhone: String = "",
    val phoneCode: String = "",

    )
