/*
 * Syncs the cached user with the server on an IO coroutine, and onStartCommand returns at once. It
 * reads the stored user from UserManager, fetches the same id from HttpUserRepository and writes
 * the server copy back. It then queries image state through a new MineViewModel. If the IM userSig
 * has changed, it saves the new sig to preferences and logs in to IM again through LoginViewModel.
 * Any exception in this chain is printed and dropped.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.login.LoginViewModel
import com.brinevik.mansocia.viewmodel.user.MineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用户信息（其他信息）校验
 ***/
class CheckUserInfoService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Each start creates a new scope that is not tied to the service, and the service never
        // calls stopSelf.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 更新
                val rUser = UserManager.getUser()
                // With no local user, nothing is fetched or changed.
                if (rUser == null) {
                    return@launch
                }
                // 只校验本地是用户才可以
                val userId = rUser.userId
                val repoHttp = HttpUserRepository.getUser(userId)

                val repoUser = repoHttp.data
                if (repoUser == null) {
                    return@launch
                }

                // 校验本地和服务器的 userSig 是否一致 不一致将本地 im token 刷新
                UserManager.updateUser(repoUser)
                val mineViewModel = MineViewModel()
                mineViewModel.queryImageState()
                // 更新token
                if (repoUser.userSig != rUser.userSig) {
                    // The new sig is stored before the IM login runs, so later readers of
                    // preferences already see it.
                    PreferencesManager(App.context).userSig = repoUser.userSig
                    val loginViewModel = LoginViewModel()
                    loginViewModel.updateLoginIm(repoUser)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Service.START_REDELIVER_INTENT
    }
}
