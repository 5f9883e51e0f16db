/*
 * Sends file uploads and appeals through HttpRepository from coroutines in the view model's scope
 * and publishes the outcomes as LiveData. faceUrl receives the returned address, and isReport
 * receives the response code. Values are set directly, since viewModelScope runs on the main
 * thread.
 */
package com.brinevik.mansocia.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.utils.showToast
import com.brinevik.uicommon.http.HttpRepository
import kotlinx.coroutines.launch
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HttpViewModel : ViewModel() {

    // 上传附件
    val faceUrl = MutableLiveData<String>()

    // 举报
    val isReport = MutableLiveData<Int>()


    // 文件上传
    fun uploadFile(filePath: String, type: String) {
        val file = File(filePath)
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The multipart part is named "image" and carries the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)
        // The bare file name, without its directory, also goes out as a separate text part.
        val path = file.name.toRequestBody("multipart/form-data".toMediaType())
        val toRequestBody = type.toRequestBody("multipart/form-data".toMediaType())
        viewModelScope.launch {
            try {
                val apiResult = HttpRepository.uploadFile(body, toRequestBody, path)
                // Null or empty data leaves faceUrl unchanged, so observers get no update in that
                // case.
                if (!apiResult.data.isNullOrEmpty()) {
                    faceUrl.value = apiResult.data!!
                }
            } catch (e: Exception) {
                // An empty string marks a thrown failure, so observers must check for it before
                // using the value.
                faceUrl.value = ""
            }
        }
    }

    // 申诉
    fun uploadAppeal(phone: String, reason: String, images: String) {
        viewModelScope.launch {
            try {
                // The repository takes the arguments in the order images, reason, phone, which is
                // the reverse of this method's parameters.
                val apiResult = HttpRepository.appeal(images, reason, phone)
                // Code 7 also shows the server's message as a toast; every code, 7 included, ends
                // up in isReport.
                if (apiResult.code == 7) {
                    showToast(apiResult.errorMessage)
                    isReport.value = 7
                } else {
                    isReport.value = apiResult.code
                }
            } catch (e: Exception) {
                // -1 marks a thrown exception, as distinct from any code the server returned.
                isReport.value = -1
            }
        }
    }

}
