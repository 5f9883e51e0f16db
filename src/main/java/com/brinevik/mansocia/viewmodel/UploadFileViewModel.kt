/*
 * Sends a file upload and a profile update to the server, and reports each outcome through
 * LiveData that screens observe. uploadFile records the chosen type, builds the image, file type
 * and file name parts, and posts the string the server returns, or an empty string on failure.
 * updateUserInfo sends the edited fields. On code 200 it copies them into the given RepoUser,
 * saves it through UserManager, sets a preference flag and starts a service with the chat name.
 * Both calls run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.brinevik.mansocia.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.cache.repository.LoginRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.enums.UploadFileType
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.model.user.UpdateUserInfoBody
import com.brinevik.mansocia.service.SetChatUserFullInfoService
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class UploadFileViewModel : ViewModel() {

    /**
     * An empty string stands for both a failed request and a response without data, so observers
     * cannot tell the two apart.
     */
    val uploadImage = MutableLiveData<String>()
    /**
     * Set on the main thread before the request starts, so an observer of uploadImage can read
     * which type the result belongs to.
     */
    val uploadType = MutableLiveData<UploadFileType>()
    fun uploadFile(filePath: String, type: UploadFileType) {
        uploadType.value = type
        val file = File(filePath)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The server receives the file under the form field "image", with the file's own name as
        // its filename.
        val imagePart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        val filetypeBody = type.type.toRequestBody("multipart/form-data".toMediaType())
        val filenameBody = file.name.toRequestBody("multipart/form-data".toMediaType())

        viewModelScope.launch {
            try {
                val data = LoginRepository.uploadFile(imagePart, filetypeBody, filenameBody).data
                // A null data field is turned into an empty string, the same value the catch block
                // posts.
                uploadImage.value = data ?: ""
            } catch (e: Exception) {
                uploadImage.value = ""
            }
        }
    }

    /**
     * Holds the server's response code, or 0 when the request throws.
     */
    val updateInfo = MutableLiveData<Int>()
    fun updateUserInfo(
        attribute: String,
        birthday: String,
        type: String,
        userId: String,
        userName: String,
        emotionalState: String,
        autograph: String,
        interest: String,
        purposeOfMakingFriends: String,
        residence: String,
        loveType: String,
        height: Double,
        weight: Double,
        user: RepoUser,
        tag: Int = 0,
        images: HashMap<String, String>? = null
    ) {
        val userInfo = UpdateUserInfoBody(
            attribute,
            birthday,
            type,
            userId,
            userName,
            emotionalState,
            autograph,
            interest,
            purposeOfMakingFriends,
            purposeOfMakingFriends,
            residence,
            loveType,
            height,
            weight,
            tag,
            images
        )
        viewModelScope.launch {
            try {
                val result = HttpUserRepository.updateUserInfo(userInfo)
                if (result.code == 200) {
                    user.attribute = attribute
                    user.birthday = birthday
                    user.type = type
                    // The user name and autograph come from the server's reply rather than the
                    // arguments. If data is null, the !! throws and the catch posts 0, and the
                    // user is never saved.
                    user.userName = result.data!!.userName
                    user.emotionalState = emotionalState
                    user.autograph = result.data!!.autograph
                    user.interest = interest
                    user.purposeOfMakingFriends = purposeOfMakingFriends
                    user.residence = residence
                    user.loveType = loveType
                    user.height = height
                    user.weight = weight
                    user.tag = tag
                    UserManager.updateUser(user)
                    PreferencesManager(App.context).isVisUserPhotos = true
                    val intent = Intent(App.context, SetChatUserFullInfoService::class.java)
                    intent.putExtra(
                        "chatName",
                        user.userName.ifEmpty { user.userId })
                    App.context.startService(intent)
                }
                // Told after the local copy is saved: the observer closes the screen, and Mine reloads on resume.
                updateInfo.value = result.code
            } catch (e: Exception) {
                // Any exception, from the network or from a null reply, is reported as 0.
                updateInfo.value = 0
            }
        }
    }
}
