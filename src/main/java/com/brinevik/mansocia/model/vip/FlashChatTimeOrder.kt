package com.brinevik.mansocia.model.vip

import com.google.gson.annotations.SerializedName

/**
 * 闪聊次数订单信息
 *
 * @property userId 用户id
 * @property chatTimesId 闪聊次数id
 * @property createTime 创建时间
 * @property finishTime 完成时间
 * @property status 支付状态
 * @property amount 支付价格
 * @property payTime 支付时间
 * @property chatTimes 购买次数
 * @property remarks 备注信息
 */
data class FlashChatTimeOrder(
    @SerializedName("id") var id: String,
    @SerializedName("userId") var userId: String,
    @SerializedName("chatTimesId") var chatTimesId: Int,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("finishTime") var finishTime: String,
    @SerializedName("status") var status: Int,
    @SerializedName("amount") var amount: String?,
    @SerializedName("payTime") var payTime: String?,
    @SerializedName("chatTimes") var chatTimes: Int?,
    @SerializedName("remarks") var remarks: String,
)
