/*
 * Forwards payment calls to the backend through the shared ApiInterface and returns the server's
 * ApiResult<String> unchanged. The calls buy times or a VIP membership with a chosen payWay, and
 * check an order's status afterwards.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.http.ApiInterface
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.user.QueryOrderStatusBody
import com.brinevik.mansocia.model.vip.PayTimeBody
import com.brinevik.mansocia.model.vip.PayVipBody

object PayRepository {
    private val apiInterface: ApiInterface = ApiService.getService()

    suspend fun payTimes(payWay: Int, body: PayTimeBody): ApiResult<String> = apiInterface.payTimes(payWay = payWay, body = body)

    /**
     * payVip is served by the payMembership endpoint.
     */
    suspend fun payVip(payWay: Int, body: PayVipBody): ApiResult<String> = apiInterface.payMembership(payWay = payWay, body = body)

    /**
     * Both order queries take the same QueryOrderStatusBody and differ only in which endpoint they
     * call.
     */
    suspend fun queryOrderStatus(body: QueryOrderStatusBody): ApiResult<String> = apiInterface.queryOrderStatus(body = body)

    suspend fun queryWxOrder(body: QueryOrderStatusBody): ApiResult<String> = apiInterface.queryWxOrder(body = body)
}
