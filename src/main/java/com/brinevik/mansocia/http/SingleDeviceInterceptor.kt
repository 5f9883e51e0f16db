/*
 * Reads each reply as an ApiResult and, when its code equals
 * GlobalExceptionInterceptor.SINGLE_DEVICE_ERR_CODE, clears local login data, opens the start page
 * with "code" 1 and finishes all activities. In every other case the reply passes on with its body
 * rebuilt from the buffered text. An empty body, or an exception after the reply has arrived,
 * swaps the body for a -1 payload but keeps the reply's status and headers. Unlike
 * GlobalExceptionInterceptor it never writes the errCode preference, leaves negative codes alone
 * and leaves the filter and grid preferences as they are.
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
import com.brinevik.mansocia.pages.StartPageActivity
import com.brinevik.mansocia.service.HttpFlashChatService
import com.brinevik.mansocia.service.HttpVipService
import com.brinevik.mansocia.service.LocationService
import com.brinevik.mansocia.service.MessageUserService
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 单设备登录拦截器
 */
class SingleDeviceInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Stays null only when proceed itself threw; after that it holds the live reply for
        // errResponse to reuse.
        var sent: Response? = null
        try {
            val response = chain.proceed(chain.request())
            sent = response

            // Reading the body consumes it, so every later return builds a new body from this
            // text.
            val responseData = response.body?.string()

            // Only an empty string lands here; a null body skips it, parses to null and is passed
            // on with no body.
            if (responseData == "") {
                val result = ApiResult<Nothing>()
                result.data = null
                result.code = -1
                result.errorMessage = "GlobalExceptionInterceptor"

                val msg = Gson().toJson(result)
                return response.newBuilder()
                    .body(msg.toResponseBody(response.body?.contentType()))
                    .build()
            }

            val result = Gson().fromJson(responseData, ApiResult::class.java)

            if (result != null) {
                // Only code 16 triggers sign-out; negative codes pass through here untouched.
                if (result.code == GlobalExceptionInterceptor.SINGLE_DEVICE_ERR_CODE) {

                    deleteAppData()
                    //关闭所有活动的页面，返回登录页，并提示用户在其他设备登录
                    val intent =
                        Intent(AppGlobals.getApplication(), StartPageActivity::class.java)
                    // This extra is 1, while GlobalExceptionInterceptor puts 16 under the same
                    // key.
                    intent.putExtra("code", 1)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppGlobals.getApplication().startActivity(intent)
                    // Here the start page is launched before the open activities are finished, the
                    // reverse of the order in GlobalExceptionInterceptor.
                    App.finishAllActivity()
                }
            }

            // Even after a sign-out the original payload is passed on, so the caller still sees
            // code 16.
            return response.newBuilder()
                .body(responseData?.toResponseBody(response.body?.contentType()))
                .build()

        } catch (e: Exception) {
            e.printStackTrace()
            // If no reply was received, the catch sends the request again; the reply's body is
            // replaced with the -1 payload. If that send fails, its exception escapes.
            return errResponse(sent ?: chain.proceed(chain.request()))
        }
    }

    /**
     * The content type is read before the body is closed because it is taken from that body;
     * closing releases the connection behind the replaced reply.
     */
    private fun errResponse(response: Response): Response {
        val result = ApiResult<Nothing>()
        result.data = null
        result.code = -1
        result.errorMessage = "GlobalExceptionInterceptor"

        val msg = Gson().toJson(result)
        val contentType = response.body?.contentType()
        response.body?.close()
        return response.newBuilder()
            .body(msg.toResponseBody(contentType))
            .build()
    }

    /**
     * 在其他地方登录
     */
    private fun deleteAppData() {

        // These deletes run on an unwaited IO coroutine; the service stops and preference resets
        // below happen at once on the calling thread.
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

        // Resets the login, location, chat and VIP preferences to defaults, such as coordinates
        // "0.0" and getChatChance 1, with a new PreferencesManager per line.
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

        TIMPreferencesManager(App.getContext()).messageReadReceipt = false

        // Ends the analytics profile and the chat login; the empty callbacks ignore the logout's
        // result.
        MobclickAgent.onProfileSignOff()
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String) {
            }

            override fun onSuccess() {
            }
        })
    }
}
