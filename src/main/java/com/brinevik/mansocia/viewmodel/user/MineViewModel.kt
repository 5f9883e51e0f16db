/*
 * Holds the signed-in user for a profile screen and reconciles its photo fields with the server's
 * list of uploaded images. getUser and queryImageState read the stored user from UserManager into
 * the user LiveData and may start SetChatUserFullInfoService with a chat name or face URL.
 * queryImageState also edits that object's photo fields and writes it back through
 * UserManager.updateUser. queryUser streams stored user changes into a StateFlow instead.
 */
package com.brinevik.mansocia.viewmodel.user

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.enums.UploadFileType
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.service.SetChatUserFullInfoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * <p><b>Package:</b> com.brinevik.mansocia.viewmodel.user </p>
 * <p><b>Project:</b> Mansocia </p>
 * <p><b>Classname:</b> MineViewModel </p>
 * <p><b>Description:</b> 我的信息ViewModel </p>
 */
class MineViewModel : ViewModel() {

    // 当前登录信息
    val user = MutableLiveData<RepoUser>()

    // 是否有用户图片审核
    val queryImageState = MutableLiveData<Boolean>()

    /**
     * Starts as an empty RepoUser, so collectors of queryUser get a value before the first stored
     * user arrives.
     */
    internal val _user = MutableStateFlow<RepoUser>(RepoUser())

    // 查询用户
    val queryUser: Flow<RepoUser> get() = _user
    /**
     * Each call launches another collector that lives until the ViewModel is cleared; upstream
     * work runs on Dispatchers.IO, and distinctUntilChanged skips a user equal to the one before
     * it.
     */
    fun queryUser() {
        viewModelScope.launch {
            UserManager.queryUser()
                .flowOn(Dispatchers.IO)
                .distinctUntilChanged()
                .collect { _user.emit(it) }
        }
    }

    fun getUser_2() = getUser()

    /**
     * Observers always get a non-null user: an empty RepoUser stands in when nothing is stored,
     * and if loading throws, user keeps its earlier value.
     */
    fun getUser() {
        viewModelScope.launch {
            try {
                UserManager.getUser().let {
                    user.value = it ?: RepoUser()
                    // The chat service is started only for a user with a non-empty name, which is
                    // then sent as the "chatName" extra.
                    if (!it?.userName.isNullOrEmpty()) {
                        App.context.startService(
                            Intent(
                                App.context,
                                SetChatUserFullInfoService::class.java
                            )
                                .putExtra(
                                    "chatName",
                                    if (it?.userName.isNullOrEmpty()) it?.userId else it?.userName
                                )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: entries [HEAD state 1 url "a", BACK state 0 url "b"] give list [BACK], start the
     * service with faceUrl "a", leave the header state at 1, set the background to "b" with state
     * 0, and post true.
     */
    fun queryImageState() {
        viewModelScope.launch {
            try {
                val imageState = HttpUserRepository.queryImageState()
                user.value = UserManager.getUser()
                // With no stored user or no entries, nothing is changed or saved and the flag is
                // false.
                if (user.value == null || imageState.data.isNullOrEmpty()) {
                    queryImageState.value = false
                    return@launch
                }
                // Only entries whose state is not 1 are copied onto the user below and decide the
                // final flag.
                val list = imageState.data!!.filter { it.state != 1 }
                imageState.data!!.firstOrNull {
                    it.state == 1 && it.nameType == UploadFileType.HEAD.type && it.url.isNotEmpty()
                }?.let {
                    App.context.startService(
                        Intent(App.context, SetChatUserFullInfoService::class.java)
                            .putExtra("faceUrl", it.url)
                    )
                }
                // Every photo state is reset to 1 first, so a type with no entry in list ends at 1
                // and keeps its URL.
                user.value!!.headerUrlState = 1
                user.value!!.backgroundUrlState = 1
                user.value!!.foodPhotosUrlState = 1
                user.value!!.petPhotosUrlState = 1
                user.value!!.travelPhotosUrlState = 1
                user.value!!.hobbyPhotosUrlState = 1
                user.value!!.beautifulMomentPhotosUrlState = 1
                // Entries whose nameType matches no branch are skipped; a later entry of the same
                // type overwrites an earlier one.
                list.forEach {
                    val type = it.nameType
                    val url = it.url.ifEmpty { "" }
                    when (type) {
                        UploadFileType.HEAD.type -> {
                            user.value!!.apply {
                                headerUrl = url
                                headerUrlState = if (it.url.isEmpty()) 1 else it.state
                            }
                            if (user.value!!.headerUrlState == 1 && it.url.isNotEmpty())
                                App.context.startService(
                                    Intent(App.context, SetChatUserFullInfoService::class.java)
                                        .putExtra("faceUrl", user.value!!.headerUrl)
                                )
                        }

                        UploadFileType.BACK.type ->
                            user.value!!.apply {
                                backgroundUrl = url
                                backgroundUrlState = if (it.url.isEmpty()) 1 else it.state
                            }

                        UploadFileType.FOOD.type -> user.value!!.apply {
                            foodPhotosUrl = url
                            foodPhotosUrlState = if (it.url.isEmpty()) 1 else it.state
                        }

                        UploadFileType.PET.type -> user.value!!.apply {
                            petPhotosUrl = url
                            petPhotosUrlState = if (it.url.isEmpty()) 1 else it.state
                        }

                        UploadFileType.TRAVEL.type -> user.value!!.apply {
                            travelPhotosUrl = url
                            travelPhotosUrlState = if (it.url.isEmpty()) 1 else it.state
                        }

                        UploadFileType.HOBBY.type -> user.value!!.apply {
                            hobbyPhotosUrl = url
                            hobbyPhotosUrlState = if (it.url.isEmpty()) 1 else it.state
                        }

                        UploadFileType.INTERESTING.type -> user.value!!.apply {
                            beautifulMomentPhotosUrl = url
                            beautifulMomentPhotosUrlState = if (it.url.isEmpty()) 1 else it.state
                        }
                    }
                }
                // The edits land on the object already held by user, without a new assignment, and
                // are then saved.
                UserManager.updateUser(user.value!!)
                queryImageState.value = list.isNotEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including in the request or updateUser, posts false; fields already
                // changed on the user object stay changed.
                queryImageState.value = false
            }
        }
    }
}
