/*
 * Backs a user profile screen: each action launches a coroutine in viewModelScope, calls
 * HttpUserRepository and publishes the outcome through one of the LiveData fields. A response code
 * of 200 counts as success. Any other code, or a thrown exception, yields false or an empty
 * RepoUser, so observers get a value either way. A remark is copied to the Tencent IM friend list
 * only after the server accepts it. The follow count is adjusted on the locally cached user from
 * UserManager, not on the server.
 */
package com.brinevik.mansocia.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.model.user.RemarksBody
import com.brinevik.mansocia.model.user.RepoUser
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {
    val user = MutableLiveData<RepoUser>()
    val isFollow = MutableLiveData<Boolean>()
    val isUnFollow = MutableLiveData<Boolean>()
    val isRemark = MutableLiveData<Boolean>()

    /**
     * followCount is a delta added to the cached value. For example, a stored 0 plus -1 gives -1,
     * which is clamped to 0 before saving.
     */
    fun updateUserFollowCount(followCount: Int) {
        viewModelScope.launch {
            try {
                // The !! throws when no user is cached; the catch below then skips the update with
                // only a stack trace.
                val user = UserManager.getUser()!!
                user.followCount = user.followCount + followCount
                if (user.followCount < 0) user.followCount = 0
                UserManager.updateUser(user)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUser(userId: String) {
        viewModelScope.launch {
            try {
                val repoResult = HttpUserRepository.getUser(userId);
                // A 200 response with null data still publishes a default RepoUser rather than
                // null.
                user.value = if (repoResult.code == 200) {
                    repoResult.data ?: RepoUser()
                } else {
                    RepoUser()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                user.value = RepoUser()
            }
        }
    }

    fun updateRemark(userId: String, remark: String) {
        viewModelScope.launch {
            try {
                val repoResult = HttpUserRepository.updateRemark(RemarksBody(userId, remark))
                isRemark.value = repoResult.code == 200
                // This reads back the flag just set, so the IM remark is written only after a 200
                // response.
                if (isRemark.value == true) {
                    //修改好友备注
                    val friendInfo = V2TIMFriendInfo();
                    friendInfo.friendRemark = remark
                    friendInfo.userID = userId
                    // Both callbacks are empty, so an IM failure is not reflected in isRemark,
                    // which reports only the server call.
                    V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo,
                        object : V2TIMCallback {
                            override fun onSuccess() {
                            }

                            override fun onError(code: Int, desc: String?) {
                            }

                        });
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isRemark.value = false
            }
        }
    }

    fun behaviorAct(userId: String) {
        viewModelScope.launch {
            try {
                val repoResult = HttpUserRepository.behaviorAct(userId)
                // isFollow carries only the request outcome; follow counts are not changed here.
                isFollow.value = repoResult.code == 200
            } catch (e: Exception) {
                e.printStackTrace()
                isFollow.value = false;
            }
        }
    }

    fun behaviorRemoveAct(userId: String) {
        viewModelScope.launch {
            try {
                val repoResult = HttpUserRepository.behaviorRemoveAct(userId)
                isUnFollow.value = repoResult.code == 200
            } catch (e: Exception) {
                e.printStackTrace()
                isUnFollow.value = false
            }
        }
    }
}
