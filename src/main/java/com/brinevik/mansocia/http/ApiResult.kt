package com.brinevik.mansocia.http

/**
 * The server's reply envelope; code 200 is success.
 */
class ApiResult<T> {
    var code: Int = 0
    var errorMessage: String = ""
    var data: T? = null
}
