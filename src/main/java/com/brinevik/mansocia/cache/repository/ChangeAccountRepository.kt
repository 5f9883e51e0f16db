/*
 * Wraps three account-change calls (checking a phone number, replacing it with a code, and account
 * destruction with reasons). Each call packs its plain string arguments into a request body and
 * returns the API result unchanged.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.CheckPhone
import com.brinevik.mansocia.model.user.DestructionReason
import com.brinevik.mansocia.model.user.UpdatePhone

object ChangeAccountRepository {

    private val apiInterface: ApiInterface = ApiService.service

    suspend fun checkPhone(phone: String, userId: String): ApiResult<String> {
        return apiInterface.checkPhone(CheckPhone(userId = userId, phone = phone))
    }

    /**
     * The phone argument is sent as the body's newPhone field, together with phoneCode.
     */
    suspend fun updatePhone(phone: String, userId: String, phoneCode: String): ApiResult<String> {
        return apiInterface.updatePhone(UpdatePhone(userId = userId, newPhone = phone, phoneCode = phoneCode))
    }

    /**
     * Both reason strings are sent as given, so an empty otherReason still goes out in the body.
     */
    suspend fun destruction(userId: String, cancelReason: String, otherReason: String): ApiResult<String> {
        return apiInterface.destruction(DestructionReason(userId = userId, cancelReason = cancelReason, otherReason = otherReason))
    }
}
