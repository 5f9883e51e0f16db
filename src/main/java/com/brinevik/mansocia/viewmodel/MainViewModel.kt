/*
 * Keeps the signed-in user available to screens through LiveData, wipes local account state on
 * sign-out, and applies the server's photo review results to the cached user. getUser and
 * queryImageState both write the same user LiveData from UserManager. queryImageState then changes
 * that cached user, saves it back and sets the queryImageState flag. deleteAppData runs outside
 * the ViewModel lifecycle and, in order, clears repositories, stops services, resets preferences
 * and logs out of the chat SDK.
 */
package com.brinevik.mansocia.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.umeng.analytics.MobclickAgent
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.FlashChatPriceManager
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.cache.repository.MessageUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.cache.repository.VipPriceManager
import com.brinevik.mansocia.enums.UploadFileType
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.service.HttpFlashChatService
import com.brinevik.mansocia.service.HttpVipService
import com.brinevik.mansocia.service.LocationService
import com.brinevik.mansocia.service.MessageUserService
import com.brinevik.mansocia.utils.PreferencesManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    /**
     * Holds the last user loaded from UserManager; getUser stores an empty RepoUser when nothing
     * is cached, while queryImageState may store null.
     */
    val user = MutableLiveData<RepoUser>()

    /**
     * Reads the cached user directly for suspend callers without touching the user LiveData.
     */
    suspend fun getUserS(): RepoUser? {
        return UserManager.getUser()
    }

    /**
     * Becomes true only when a user was cached and the server listed at least one image whose
     * state is not 1; otherwise false. A thrown exception leaves it unchanged.
     */
    val queryImageState = MutableLiveData<Boolean>()

    /**
     * Falls back to an empty RepoUser so observers get a non-null value whenever the read
     * succeeds; on an exception the LiveData keeps its previous value.
     */
    fun getUser() {
        viewModelScope.launch {
            try {
                user.value = UserManager.getUser() ?: RepoUser()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * All steps share one try block, so an exception in an early step (for example clearing a
     * repository) skips the service stops, the preference reset and the SDK logout that follow.
     */
    fun deleteAppData(context: Context) {
        // Not in viewModelScope: the caller finishes every screen right after, which would cancel the wipe.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                MessageUserRepository.deleteAll()
                UserManager.deleteAll()
                FlashChatPriceManager.deleteAll()
                VipPriceManager.deleteAll()
                context.stopService(Intent(context, MessageUserService::class.java))
                context.stopService(Intent(context, LocationService::class.java))
                context.stopService(Intent(context, HttpFlashChatService::class.java))
                context.stopService(Intent(context, HttpVipService::class.java))
                
                // Restores defaults rather than blanking every field: the filter ranges return to
                // fixed spans such as "140-220", getChatChance goes back to 1 and isGrid to true,
                // while identity fields like token, userId and userSig become empty.
                PreferencesManager(App.context).apply {
                    lat = "0.0"
                    ip = "0.0.0.0"
                    token = ""
                    lon = "0.0"
                    phone = ""
                    userId = ""
                    userSig = ""
                    ipAddress = ""
                    isVisUserPhotos = false
                    isUpdateUserInfo = false
                    appBadge = 0
                    chatTimes = 0
                    chatExpirationTime = ""
                    chatTimeId = 0
                    setHomeTabCurrent(0)
                    vipCreateTime = ""
                    vipExpirationTime = ""
                    getChatChance = 1
                    hideTimeStatus = 0
                    hideLocationStatus = 0
                    readOrNot = 0
                    uuid = ""
                    isVip = false
                    isGrid = true
                    filterRoles = ""
                    filterHeight = "140-220"
                    filterYear = "18-80"
                    filterWeight = "40-200"
                }
                
                // Turns off message read receipts in the chat UI's own preferences, which are
                // separate from the app's PreferencesManager above.
                TIMPreferencesManager(App.context).setMessageReadReceipt(false)
                MobclickAgent.onProfileSignOff()
                
                // The logout result is ignored, and the coroutine finishes without waiting for
                // either callback.
                TUILogin.logout(object : TUICallback() {
                    override fun onSuccess() {}
                    override fun onError(errorCode: Int, errorMessage: String?) {}
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches review states for the user's uploaded images, merges them into the cached user,
     * saves the user and reports through queryImageState whether any image still has a state other
     * than 1.
     */
    fun queryImageState() {
        viewModelScope.launch {
            try {
                val res = HttpUserRepository.queryImageState()
                // The user is re-read from cache after the request, so the results are applied to
                // the latest stored copy; a null here sends control to the false branch below.
                user.value = UserManager.getUser()
                
                val queryImageStates = res.data
                if (user.value != null && queryImageStates != null && queryImageStates.isNotEmpty()) {
                    // Entries with state 1 are dropped, so only those with another state are
                    // written into the user.
                    val filterImages = queryImageStates.filter { it.state != 1 }
                    // Every photo category is first reset to state 1, so any category without a
                    // filtered entry ends up with state 1.
                    user.value!!.headerUrlState = 1
                    user.value!!.backgroundUrlState = 1
                    user.value!!.foodPhotosUrlState = 1
                    user.value!!.petPhotosUrlState = 1
                    user.value!!.travelPhotosUrlState = 1
                    user.value!!.hobbyPhotosUrlState = 1
                    user.value!!.beautifulMomentPhotosUrlState = 1
                    
                    // Entries are matched by nameType; unknown types are ignored, and if two
                    // entries share a type the later one wins.
                    for (queryImageState in filterImages) {
                        when (queryImageState.nameType) {
                            UploadFileType.HEAD.type -> {
                                // ifEmpty returns the url unchanged, so an empty url clears the
                                // field; the state is then forced to 1. Example: a HEAD entry with
                                // url "" and state 2 gives headerUrl "" and headerUrlState 1.
                                user.value!!.headerUrl = queryImageState.url.ifEmpty { "" }
                                user.value!!.headerUrlState = if (queryImageState.url.isEmpty()) {
                                    1
                                } else {
                                    queryImageState.state
                                }
                                if (user.value!!.headerUrlState == 1 && queryImageState.url.isNotEmpty()) {
                                    val userInfo = V2TIMUserFullInfo()
                                    userInfo.faceUrl = user.value!!.headerUrl
                                    V2TIMManager.getInstance().setSelfInfo(
                                        userInfo,
                                        object : V2TIMCallback {
                                            override fun onSuccess() {}
                                            override fun onError(code: Int, desc: String?) {}
                                        })
                                }
                            }

                            UploadFileType.BACK.type -> {
                                // Same rule as the header, for the background image.
                                user.value!!.backgroundUrl = queryImageState.url.ifEmpty { "" }
                                user.value!!.backgroundUrlState = if (queryImageState.url.isEmpty()) {
                                    1
                                } else {
                                    queryImageState.state
                                }
                            }

                            // Food, pet, travel, hobby and INTERESTING entries follow the same url
                            // and state rule, each writing its own pair of user fields.
                            UploadFileType.FOOD.type -> {
                                user.value!!.foodPhotosUrl = queryImageState.url.ifEmpty { "" }
                                user.value!!.foodPhotosUrlState = if (queryImageState.url.isEmpty()) {
                                    1
                                } else {
                                    queryImageState.state
                                }
                            }

                            UploadFileType.PET.type -> {
                                user.value!!.petPhotosUrl = queryImageState.url.ifEmpty { "" }
                                user.value!!.petPhotosUrlState = if (queryImageState.url.isEmpty()) {
                                    1
                                } else {
                                    queryImageState.state
                                }
                            }

                            UploadFileType.TRAVEL.type -> {
                                user.value!!.travelPhotosUrl = queryImageState.url.ifEmpty { "" }
                                user.value!!.travelPhotosUrlState = if (queryImageState.url.isEmpty()) {
                                    1
                                } else {
                                    queryImageState.state
                                }
                            }

                            UploadFileType.HOBBY.type -> {
                                user.value!!.hobbyPhotosUrl = queryImageState.url.ifEmpty { "" }
                                user.value!!.hobbyPhotosUrlState = if (queryImageState.url.isEmpty()) {
                                    1
                                } else {
                                    queryImageState.state
                                }
                            }

                            UploadFileType.INTERESTING.type -> {
                                user.value!!.beautifulMomentPhotosUrl = queryImageState.url.ifEmpty { "" }
                                user.value!!.beautifulMomentPhotosUrlState = if (queryImageState.url.isEmpty()) {
                                    1
                                } else {
                                    queryImageState.state
                                }
                            }
                        }
                    }
                    
                    // The user object was changed in place rather than reassigned, so observers of
                    // user get no new event; this call only saves the changes to the cache.
                    UserManager.updateUser(user.value!!)
                    delay(200)

                    // Example: a response of [HEAD state 1, BACK state 0] keeps only BACK after
                    // filtering, so the flag becomes true.
                    queryImageState.value = filterImages.isNotEmpty() == true
                    return@launch
                }

                // Reached when the cached user is null or the response data is null or empty.
                queryImageState.value = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
