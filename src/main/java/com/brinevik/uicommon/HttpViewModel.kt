/*
 * Sends an image upload and a report through HttpRepository inside viewModelScope and publishes
 * the outcomes as LiveData for observers. Each call starts its own coroutine. Any exception is
 * caught and turned into an empty URL or false, so observers get a value instead of a crash.
 */
package com.brinevik.uicommon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.uicommon.http.HttpRepository
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HttpViewModel : ViewModel() {
    val faceUrl = MutableLiveData<String>()
    val isReport = MutableLiveData<Boolean>()

    fun uploadFile(filePath: String, type: String) {
        val file = File(filePath)
        // The whole file becomes the body of the "image" part, with the file's own name as the
        // part filename.
        val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val files: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", file.name, requestBody)


        // The type and the file name also travel as separate form-data string parts.
        val stringRequestBody: RequestBody = type.toRequestBody("multipart/form-data".toMediaType())
        val type1: RequestBody = file.name.toRequestBody("multipart/form-data".toMediaType())

        viewModelScope.launch {
            try {
                val result = HttpRepository.uploadFile(files, stringRequestBody, type1)
                // A null or empty data string posts nothing, so observers keep the previous URL.
                result.data?.let {
                    if (it.isNotEmpty()) {
                        // viewModelScope runs on the main dispatcher, so setting value directly is
                        // allowed here.
                        faceUrl.value = it
                    }
                }
            } catch (e: Exception) {
                faceUrl.value = ""
            }
        }
    }

    fun uploadReport(toUserId: String, title: String, reason: String, images: String) {
        viewModelScope.launch {
            try {

                // Arguments are passed as user id, images, reason, title, which is not the order
                // of this method's parameters.
                val protocolPrintBean = HttpRepository.report(
                    toUserId, images, reason, title
                )
                // Only code 200 counts as success; for example, a 201 also yields false.
                isReport.value = protocolPrintBean.code == 200
            } catch (e: Exception) {
                isReport.value = false
            }
        }
    }


}
