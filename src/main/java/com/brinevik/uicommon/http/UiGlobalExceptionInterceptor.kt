/*
 * Turns every HTTP reply into an ApiResult-shaped body. A body that parses as ApiResult passes
 * through. A non-2xx status, an empty body, a literal null or a parse failure gets a code -1 error
 * JSON instead.
 */
package com.brinevik.uicommon.http

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class UiGlobalExceptionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        try {
            response = chain.proceed(request)
            if (!response.isSuccessful) return errResponse(response)
            // string() consumes the body stream, so the text is put back in a rebuilt body for
            // readers further down.
            val responseString: String? = response.body?.string()
            if (responseString == "") return errResponse(response)
            val globalEntity: ApiResult<*>? = Gson().fromJson(
                responseString,
                ApiResult::class.java
            )
            if (globalEntity != null) return response.newBuilder()
                .body(responseString?.toResponseBody(response.body?.contentType()))
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            // If proceed itself threw, response is null, so the request is sent again only to get
            // a Response to rewrite.
            return errResponse(response ?: chain.proceed(request))
        }

        return errResponse(response ?: chain.proceed(request))
    }

    private fun errResponse(response: Response): Response {
        // Only the body is replaced, with null data, code -1 and a fixed message; the original
        // status and headers stay.
        val result = ApiResult<String>()
        result.data = null
        result.code = -1
        result.errorMessage = "GlobalExceptionInterceptor"
        val json = Gson().toJson(result)
        val contentType = response.body?.contentType()
        response.body?.close()
        return response.newBuilder()
            .body(json?.toResponseBody(contentType))
            .build()
    }

}
