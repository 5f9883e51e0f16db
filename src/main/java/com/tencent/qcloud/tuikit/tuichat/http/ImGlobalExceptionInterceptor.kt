/*
 * Normalizes responses so callers always receive an ApiResult body. A non-2xx status, an empty
 * body, a body that Gson cannot parse or that parses to null, and an exception after a response
 * arrived all become a code -1 failure body. An exception thrown before any response exists is
 * rethrown.
 */
package com.tencent.qcloud.tuikit.tuichat.http

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ImGlobalExceptionInterceptor : Interceptor {
override fun intercept(chain: Interceptor.Chain): Response {
val request = chain.request()
var sent: Response? = null
try {
var response = chain.proceed(request)
sent = response
// The original body is closed because errResponse builds a new body and never reads the old one.
if(!response.isSuccessful) return errResponse(response).also { response.body?.close() }
val json = response.body?.string()
if (json == "") return errResponse(response)
if(Gson().fromJson(json, ApiResult::class.java) != null){
// string() consumed the original stream, so the JSON already read is wrapped in a new body with
// the same content type for Retrofit to parse.
return response.newBuilder().body(
json?.let {
it.toResponseBody(
response.body?.contentType()
)
}).build()
}
} catch (e: Exception) {
e.printStackTrace()
// A received response is answered with the failure body; otherwise the error propagates.
sent?.let { return errResponse(it) }
throw e
}
return errResponse(sent!!)
}


// 用 code = -1 的通用失败结果替换响应体
private fun errResponse(response: Response): Response {
// Status code and headers are kept and only the body changes, so an HTTP 200 with an empty body
// still reaches Retrofit as 200, but carrying code -1.
return response.newBuilder().body(
Gson().toJson(ApiResult<String>().apply {
data = null
code = -1
errorMessage = "GlobalExceptionInterceptor"
})?.let {
it.toResponseBody(
response.body?.contentType()
)
}).build()
}
}
