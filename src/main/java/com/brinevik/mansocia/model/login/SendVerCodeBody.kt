/*
 * Wraps only a phone number, which has no default and must be passed.
 */
package com.brinevik.mansocia.model.login

data class SendVerCodeBody(val phone: String)
