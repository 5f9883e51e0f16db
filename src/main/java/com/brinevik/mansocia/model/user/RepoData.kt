/*
 * A page of RepoUser records plus total, pageSize and size numbers.
 */
package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

data class RepoData(
        @SerializedName("total") val total: Int = 0,
        @SerializedName("pageSize") val pageSize: Int = 0,
        @SerializedName("size") val size: Int = 0,
        @SerializedName("record") val record: ArrayList<RepoUser> = ArrayList()
)
