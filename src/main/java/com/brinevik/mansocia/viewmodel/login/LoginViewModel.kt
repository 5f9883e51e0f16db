/*
 * Drives sign-in: it requests SMS codes, logs in by phone code or token, uploads an avatar image
 * and submits the profile-completion form, reporting results through LiveData fields and the login
 * callback. A successful login writes the token, phone, userId, userSig and flags into
 * PreferencesManager, then persists the user and signs into the Tencent IM SDK through loginIM.
 * That order matters because updateLoginIm reads userId and userSig back from preferences, not
 * from the user object. Profile completion follows the same save-then-IM path but does not rewrite
 * those credentials. Every network call runs in viewModelScope, so results arrive after the method
 * returns.
 */
package com.brinevik.mansocia.viewmodel.login

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.umeng.analytics.MobclickAgent
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.LoginRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.enums.UploadFileType
import com.brinevik.mansocia.ext.toNumberRole
import com.brinevik.mansocia.http.ApiResult
import com.brinevik.mansocia.model.login.LoginBody
import com.brinevik.mansocia.model.login.LoginUpdateUserInfoBody
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.service.SetChatUserFullInfoService
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class LoginViewModel : ViewModel() {

    /**
     * True only when the server answers code 200; any other code or an exception sets false.
     */
    var sendVerCodeIsSuccess = MutableLiveData<Boolean>()
    /**
     * Null for codes 0 and -3 to -1 and on exceptions; otherwise holds the full response,
     * including error responses.
     */
    val phoneLoginResult = MutableLiveData<ApiResult<RepoUser>?>()
    /**
     * Written only by checkLogin and never exposed, so no caller can observe the result.
     */
    private val isLogin = MutableLiveData<Boolean>()
    val faceUrl = MutableLiveData<String>()
    /**
     * Set to 0 for response code 0, to the raw code for -3, -2 and -1, and to 1 for every other
     * code and for exceptions.
     */
    var errCode = 0
    val isUpdateLoginInfo = MutableLiveData<Boolean>()

    /**
     * 发送短信验证码
     */
    fun sendVerCode(phone: String) {
        viewModelScope.launch {
            try {
                val response = LoginRepository.sendVerificationCode(phone)
                if (response.code == 200) {
                    sendVerCodeIsSuccess.value = true
                    showToast("验证码发送成功")
                } else {
                    sendVerCodeIsSuccess.value = false
                    showToast(response.errorMessage)
                }
            } catch (e: Exception) {
                // The failure path shows no toast, unlike a non-200 response.
                sendVerCodeIsSuccess.value = false
            }
        }
    }

    fun login(
        phone: String = "",
        code: String = "",
        token: String = "",
        accessToken: String = "",
        block: (ApiResult<RepoUser>?) -> Unit
    ) {
        // status is 1 when token is empty (phone plus code) and 2 when a token is given.
        val body = LoginBody(
            accessToken = accessToken,
            phone = phone,
            status = if (token.isEmpty()) 1 else 2,
            verificationCode = code,
            token = token
        )
        viewModelScope.launch {
            try {
                val response = LoginRepository.login(body)
                when (response.code) {
                    0 -> {
                        errCode = 0
                        phoneLoginResult.value = null
                        block(null)
                    }

                    -3, -2, -1 -> {
                        errCode = response.code
                        phoneLoginResult.value = null
                        block(null)
                    }

                    // These codes pass the response to the caller and toast its message, but save
                    // nothing and skip the IM login.
                    4, 6, 7, 8 -> {
                        errCode = 1
                        phoneLoginResult.value = response
                        block(response)
                        showToast(response.errorMessage)
                    }

                    else -> {
                        errCode = 1
                        phoneLoginResult.value = response
                        //保存用户信息
                        response.data?.let {
                            MobclickAgent.onProfileSignIn(it.userId)
                            // Each write builds a fresh PreferencesManager. These writes must
                            // happen before loginIM, which reads userId and userSig from
                            // preferences.
                            PreferencesManager(App.context).token = it.token
                            PreferencesManager(App.context).phone = it.phone
                            PreferencesManager(App.context).userId = it.userId
                            PreferencesManager(App.context).userSig = it.userSig
                            PreferencesManager(App.context).isVip = it.vip == 1
                            // Only code 20 marks a new user; for example, a response with code 200
                            // stores false.
                            PreferencesManager(App.context).isNewUser = (response.code == 20)
                            saveUser(it)
                            loginIM(it)
                        }
                        block(response)
                    }
                }
            } catch (e: Exception) {
                errCode = 1
                phoneLoginResult.value = null
                block(null)
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadFile(filePath: String, type: UploadFileType) {
        val file = File(filePath)
        val requestFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", file.name, requestFile)
        val fileType: RequestBody =
            type.type.toRequestBody("multipart/form-data".toMediaType())
        val fileName: RequestBody =
            file.name.toRequestBody("multipart/form-data".toMediaType())
        viewModelScope.launch {
            try {
                val response = LoginRepository.uploadFile(body, fileType, fileName)
                // Set to response.data whatever the response code; an exception sets an empty
                // string instead.
                faceUrl.value = response.data
            } catch (e: Exception) {
                faceUrl.value = ""
            }
        }
    }

    /**
     * 注册信息补全
     */
    fun loginUpdateUserInfo(
        headerUrl: String = "",
        attribute: String = "",
        birthday: String = "",
        height: Double = 0.0,
        loveType: String = "",
        type: String = "",
        userId: String = "",
        userName: String = "",
        weight: Double = 0.0,
        lat: Double = 0.0,
        lon: Double = 0.0,
        ip: String = "",
    ) {
        val body = LoginUpdateUserInfoBody(
            headerUrl = headerUrl,
            attribute = attribute.toNumberRole(),
            birthday = birthday,
            height = height,
            loveType = loveType,
            type = type,
            userId = userId,
            userName = userName,
            ip = ip,
            weight = weight,
            lat = lat,
            lot = lon
        )
        viewModelScope.launch {
            try {
                val response = LoginRepository.loginUpdateUser(body)
                // Code 15 only shows the duplicate-name toast and leaves isUpdateLoginInfo
                // unchanged, so observers get no update.
                if (response.code == 15) {
                    showToast(App.context.getString(R.string.user_name_repeat))
                } else {
                    // True for code 200 even when data is null, in which case no user is saved and
                    // no IM login occurs.
                    isUpdateLoginInfo.value = response.code == 200
                    if (response.data != null && response.code == 200) {
                        PreferencesManager(App.context).isNewUser = false
                        response.data?.let {
                            MobclickAgent.onProfileSignIn(it.userId)
                            saveUser(it)
                            loginIM(it)
                        }
                    }
                }
            } catch (e: Exception) {
                isUpdateLoginInfo.value = false
            }
        }
    }

    /**
     * 保存用户信息
     */
    fun saveUser(user: RepoUser) {
        // Mutates the caller's object, setting all seven photo-state fields to 1 before it is
        // stored.
        user.apply {
            headerUrlState = 1
            backgroundUrlState = 1
            foodPhotosUrlState = 1
            petPhotosUrlState = 1
            travelPhotosUrlState = 1
            hobbyPhotosUrlState = 1
            beautifulMomentPhotosUrlState = 1
        }
        // The save runs asynchronously, so saveUser returns before the write completes; a failure
        // is only printed.
        viewModelScope.launch {
            try {
                UserManager.saveUser(user)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUser(user: RepoUser) {
        viewModelScope.launch {
            // Unlike the other calls, this one has no try block, so an exception here is not
            // caught inside the coroutine.
            UserManager.updateUser(user)
        }
    }

    /**
     * 检查用户是否已登录
     */
    fun checkLogin() {
        viewModelScope.launch {
            val user = UserManager.getUser()
            // True only when a stored user exists and its userId is non-empty; no stored user
            // gives false.
            isLogin.value = user?.userId?.isNotEmpty() ?: false
        }
    }

    /**
     * 登录im
     */
    private fun loginIM(signUser: RepoUser) {
        // If the SDK already has a logged-in session, the login step is skipped and only the
        // profile service starts.
        if (TUILogin.isUserLogined()) {
            startIMUserService(signUser)
        } else {
            updateLoginIm(signUser)
        }
    }

    fun updateLoginIm(user: RepoUser) {
        // The app ID, user ID and signature come from preferences; the user argument supplies only
        // the name and avatar for the service.
        TUILogin.login(
            App.context,
            PreferencesManager(App.context).IM_SdkAppID,
            PreferencesManager(App.context).userId,
            PreferencesManager(App.context).userSig,
            object : TUICallback() {
                override fun onSuccess() {
                    startIMUserService(user)
                    // chatIsLogin is set after the service has been started.
                    PreferencesManager(App.context).chatIsLogin = true
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // A failed IM login is only recorded in this flag; there is no retry and no
                    // message.
                    PreferencesManager(App.context).chatIsLogin = false
                }
            }
        )
    }


    /**
     * 启动设置用户完整信息后台服务
     */
    private fun startIMUserService(signUser: RepoUser) {
        // The service receives the display name and avatar URL under the keys chatName and faceUrl
        // and is started from the application context.
        val intent = Intent(App.context, SetChatUserFullInfoService::class.java)
        intent.putExtra("chatName", signUser.userName)
        intent.putExtra("faceUrl", signUser.headerUrl)
        App.context.startService(intent)
    }


}
