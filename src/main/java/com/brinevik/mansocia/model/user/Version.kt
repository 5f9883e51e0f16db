package com.brinevik.mansocia.model.user

import com.google.gson.annotations.SerializedName

/**
 * desc   : 历史版本更新
 */
data class Version(
    @SerializedName("brinevikVersion")
    var brinevikVersion: String = ""
)
