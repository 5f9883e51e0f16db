/*
 * Watches every OkHttp reply, parses its body as an ApiResult with Gson, and turns account-level
 * codes into a local sign-out plus a page change. Code 16 clears local data and opens the start
 * page with that code. Any other negative code does the same but opens the banned page with the
 * code as "type". Every return goes through errResponse, which first records 0 or 1 in the errCode
 * preference. For a handled account code, a non-2xx status, an empty body or any exception, the
 * caller gets a made-up HTTP 200 reply whose JSON payload carries the error code.
 */
package com.brinevik.mansocia.http

import android.content.Intent
import com.google.gson.Gson
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.umeng.analytics.MobclickAgent
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.FlashChatPriceManager
import com.brinevik.mansocia.cache.repository.MessageUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.cache.repository.VipPriceManager
import com.brinevik.mansocia.pages.BannedActivity
import com.brinevik.mansocia.pages.StartPageActivity
import com.brinevik.mansocia.service.HttpFlashChatService
import com.brinevik.mansocia.service.HttpVipService
import com.brinevik.mansocia.service.LocationService
import com.brinevik.mansocia.service.MessageUserService
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 全局异常拦截器
 */
class GlobalExceptionInterceptor : Interceptor {

    /**
     * SINGLE_DEVICE_ERR_CODE is matched against ApiResult.code; the other two are the only values
     * errResponse writes to the errCode preference.
     */
    companion object {
        const val SINGLE_DEVICE_ERR_CODE = 16
        const val ERR_CUSTOM_HANDLE_CODE = 0
        const val ERR_NOT_HANDLE_CODE = 1
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Exceptions from proceed and from Gson both land in the catch, so a network failure or a
        // body that is not JSON becomes a code 1 reply rather than an exception.
        try {
            val response = chain.proceed(originalRequest)
            return if (response.isSuccessful) {
                // string() reads and closes the body, so it can be read only once; that is why the
                // body is rebuilt from responseData further down. A missing body gives null here.
                val responseData = response.body?.string()

                // Only an empty string takes this branch; a null responseData goes on to fromJson,
                // which returns null for it and so ends at the code 1 reply below.
                if (responseData == "") {
                    errResponse(originalRequest, ERR_NOT_HANDLE_CODE)
                } else {

                    val intent: Intent

                    // Gson parses into the raw ApiResult class, so only code is used here, not the
                    // type of data.
                    val result = Gson().fromJson(responseData, ApiResult::class.java)

                    //单设备登录异常，删除数据，返回登录页
                    if (result != null && result.code == SINGLE_DEVICE_ERR_CODE) {

                        deleteAppData()

                        //关闭所有活动的页面，返回登录页，并提示用户在其他设备登录
                        App.finishAllActivity()

                        // The start comes from the application context, not an activity, so
                        // FLAG_ACTIVITY_NEW_TASK is needed.
                        intent = Intent(AppGlobals.getApplication(), StartPageActivity::class.java)
                        intent.putExtra("code", SINGLE_DEVICE_ERR_CODE)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppGlobals.getApplication().startActivity(intent)

                        // errCode becomes 0, and the server's payload is dropped in favour of the
                        // code 0 payload.
                        return errResponse(originalRequest, ERR_CUSTOM_HANDLE_CODE)
                    }

                    //封号等异常
                    if (result != null && result.code < 0) {

                        deleteAppData()

                        //关闭所有活动的页面，跳转到封号页面
                        App.finishAllActivity()

                        intent = Intent(AppGlobals.getApplication(), BannedActivity::class.java)
                        intent.putExtra("type", result.code)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppGlobals.getApplication().startActivity(intent)

                        return errResponse(originalRequest, ERR_CUSTOM_HANDLE_CODE)
                    }

                    // The reply is rebuilt from the buffered text because its body was consumed,
                    // and errCode is still set to 1, so ordinary replies also overwrite the
                    // earlier value.
                    if (result != null) {
                        errResponse(
                            originalRequest,
                            ERR_NOT_HANDLE_CODE,
                            response.newBuilder()
                                .body(responseData?.toResponseBody(response.body?.contentType()))
                                .build()
                        )
                    } else {
                        errResponse(originalRequest, ERR_NOT_HANDLE_CODE)
                    }
                }
            } else {
                // Closing the unread body releases the connection before the reply is replaced.
                response.close()
                errResponse(originalRequest, ERR_NOT_HANDLE_CODE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return errResponse(originalRequest, ERR_NOT_HANDLE_CODE)
        }
    }

    /**
     * 记录错误码；response 为空时返回带错误码的数据。ERR_CUSTOM_HANDLE_CODE：0 自定义异常处理 ，ERR_NOT_HANDLE_CODE：1 不处理异常
     * */
    private fun errResponse(request: Request, errCode: Int, response: Response? = null): Response {

        // Written on every call, so the preference holds the outcome of the latest reply handled
        // here.
        PreferencesManager(App.getContext()).errCode = errCode

        // A passed-in response is returned as is; otherwise callers see status 200 and must read
        // the code inside the text/plain JSON to spot the failure.
        return response ?: Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("网络错误")
            .body(
                errContent(errCode).toResponseBody(
                    // 指定 "text/plain" 类型
                    "text/plain".toMediaTypeOrNull()
                )
            )
            .build()
    }

    /**
     * For errCode 1 this gives a payload with code 1 and the fixed message; under Gson's default
     * settings the null data field is left out of the JSON.
     */
    private fun errContent(errCode: Int): String {
        val result = ApiResult<Nothing>()
        result.data = null
        result.code = errCode
        result.errorMessage = "网络错误"

        return Gson().toJson(result)
    }

    /**
     * 清除本地登录数据并退出登录
     */
    private fun deleteAppData() {
        // The repository deletes run on an IO coroutine that nobody waits on, so they may finish
        // after navigation has begun; everything below runs at once on the calling thread.
        CoroutineScope(Dispatchers.IO).launch {

            MessageUserRepository.deleteAll()
            UserManager.deleteAll()
            FlashChatPriceManager.deleteAll()
            VipPriceManager.deleteAll()
        }
        App.getContext().stopService(Intent(App.getContext(), MessageUserService::class.java))
        App.getContext().stopService(Intent(App.getContext(), LocationService::class.java))
        App.getContext().stopService(Intent(App.getContext(), HttpFlashChatService::class.java))
        App.getContext().stopService(Intent(App.getContext(), HttpVipService::class.java))

        // Each line makes a new PreferencesManager and puts a default back: coordinates become
        // "0.0", counters 0, strings empty, and the filter ranges their defaults, e.g. height
        // "140-220".
        PreferencesManager(App.getContext()).lat = "0.0"
        PreferencesManager(App.getContext()).ip = "0.0.0.0"
        PreferencesManager(App.getContext()).token = ""
        PreferencesManager(App.getContext()).lon = "0.0"
        PreferencesManager(App.getContext()).phone = ""
        PreferencesManager(App.getContext()).userId = ""
        PreferencesManager(App.getContext()).userSig = ""
        PreferencesManager(App.getContext()).ipAddress = ""
        PreferencesManager(App.getContext()).isVisUserPhotos = false
        PreferencesManager(App.getContext()).isUpdateUserInfo = false
        PreferencesManager(App.getContext()).appBadge = 0
        PreferencesManager(App.getContext()).chatTimes = 0
        PreferencesManager(App.getContext()).chatExpirationTime = ""
        PreferencesManager(App.getContext()).chatTimeId = 0
        PreferencesManager(App.getContext()).homeTabCurrent = 0
        PreferencesManager(App.getContext()).vipCreateTime = ""
        PreferencesManager(App.getContext()).vipExpirationTime = ""
        PreferencesManager(App.getContext()).uuid = ""
        PreferencesManager(App.getContext()).getChatChance = 1
        PreferencesManager(App.getContext()).hideTimeStatus = 0
        PreferencesManager(App.getContext()).hideLocationStatus = 0
        PreferencesManager(App.getContext()).readOrNot = 0
        PreferencesManager(App.getContext()).isVip = false
        PreferencesManager(App.getContext()).isGrid = true
        PreferencesManager(App.getContext()).filterRoles = ""
        PreferencesManager(App.getContext()).filterHeight = "140-220"
        PreferencesManager(App.getContext()).filterYear = "18-80"
        PreferencesManager(App.getContext()).filterWeight = "40-200"

        TIMPreferencesManager(App.getContext()).messageReadReceipt = false

        // Both the analytics profile and the chat login are ended; the callbacks are empty, so a
        // failed logout goes unnoticed.
        MobclickAgent.onProfileSignOff()
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String) {
            }

            override fun onSuccess() {
            }
        })
    }
}
