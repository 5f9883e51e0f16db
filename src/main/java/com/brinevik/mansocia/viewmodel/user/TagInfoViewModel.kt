/*
 * Loads the stored user from UserManager into a LiveData for a tag information screen.
 */
package com.brinevik.mansocia.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.model.user.RepoUser
import kotlinx.coroutines.launch

/**
 * <p><b>Package:</b> com.brinevik.mansocia.viewmodel.user </p>
 * <p><b>Project:</b> Mansocia </p>
 * <p><b>Classname:</b> TagInfoViewModel </p>
 * <p><b>Description:</b> 标签信息 </p>
 */
class TagInfoViewModel : ViewModel() {

    // 当前信息
    val user = MutableLiveData<RepoUser>()

    /**
     * An empty RepoUser stands in when nothing is stored; on an exception the stack trace is
     * printed and user keeps its earlier value.
     */
    fun getUser() {
        viewModelScope.launch {
            try {
                UserManager.getUser().let {
                    user.value = it ?: RepoUser()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
