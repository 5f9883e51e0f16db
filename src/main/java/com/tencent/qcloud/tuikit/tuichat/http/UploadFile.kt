/*
 * Wraps the upload and delete calls in asynchronous Retrofit enqueues so callers need no Call
 * handling. uploadFile hands its callback the returned data string, or an empty string on any
 * failure. removeFlashImage sends its request and ignores the outcome.
 */
package com.tencent.qcloud.tuikit.tuichat.http

import android.content.Context

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadFile {
fun uploadFile(context: Context, filePath: String, block: (String) -> Void) {

val file = File(filePath)
val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
// The file goes in the part named image under its own file name, alongside fileType set to
// flash_url and fileName.
val body = MultipartBody.Part.createFormData(
"image", file.name, requestFile
)
val description = "flash_url".toRequestBody("multipart/form-data".toMediaType())
val fileName = file.name.toRequestBody("multipart/form-data".toMediaType())

try {

ApiService.getService(context).mediaAdd(body, description,fileName).enqueue(object :
Callback<ApiResult<String>> {
override fun onResponse(
call: Call<ApiResult<String>>,
response: Response<ApiResult<String>>
) {
// A null body from a non-2xx status and the null data that ImGlobalExceptionInterceptor puts in
// its failure bodies both collapse to an empty string.
val result = response.body()?.data?: ""
block.invoke(result)
}

override fun onFailure(call: Call<ApiResult<String>>, t: Throwable) {
block.invoke("")
}
})
}catch (e: Exception){
// Exceptions thrown while building the client or enqueuing, such as an unusable base URL, are
// reported through the same empty-string callback.
e.printStackTrace()
block.invoke("")
}
}


fun removeFlashImage(context: Context, url: String){
try{
ApiService.getService(context).removeFlashImage(url).enqueue(object : Callback<ApiResult<String>>{
override fun onResponse(
call: Call<ApiResult<String>>,
response: Response<ApiResult<String>>
) {

}

override fun onFailure(call: Call<ApiResult<String>>, t: Throwable) {

}

})
}catch (e: Exception){
e.printStackTrace()
}
}
}
