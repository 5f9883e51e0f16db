/*
 * Wraps one page of system messages: the counts total, pageSize and size, plus the record list,
 * which defaults to empty.
 */
package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

data class SystemMessageData(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("size")
    val size: Int = 0,
    @SerializedName("record")
    val record: List<SystemMessage> = emptyList(),
)
