/*
 * Request body carrying remark text for the user named by toUserId.
 */
package com.brinevik.mansocia.model.user

data class RemarksBody(
    var toUserId:String,
    var remarks:String
)
