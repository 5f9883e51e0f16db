/*
 * Runs the phone-change and account-removal requests for a screen, each in a coroutine on
 * viewModelScope, and publishes a Boolean outcome through its own LiveData. A result is true only
 * when the response code is 200, and false for any other code or any thrown exception. The four
 * methods share no state besides App.context, so they can be called in any order. A successful
 * phone update also writes the new number into PreferencesManager.
 */
package com.brinevik.mansocia.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.repository.ChangeAccountRepository
import com.brinevik.mansocia.cache.repository.LoginRepository
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import kotlinx.coroutines.launch

class ChangeAccountViewModel : ViewModel() {

    var sendVerCodeIsSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var checkPhoneSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var updatePhoneSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var destructionSuccess: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Shows the fixed success toast on code 200 and the server's errorMessage otherwise; an
     * exception sets false without any toast.
     */
    fun sendVerCode(phone: String) {
        viewModelScope.launch {
            try {
                val loginVO = LoginRepository.sendVerificationCode(
                    phone
                )
                if (loginVO.code == 200) {
                    sendVerCodeIsSuccess.value = true
                    showToast("验证码发送成功")
                } else {
                    sendVerCodeIsSuccess.value = false
                    showToast(loginVO.errorMessage)
                }
            } catch (e: Exception) {
                sendVerCodeIsSuccess.value = false
            }
        }
    }

    /**
     * The server's errorMessage is shown whether the check passed or failed, before the result is
     * published.
     */
    fun checkPhone(phone: String, userId: String) {
        viewModelScope.launch {
            try {
                val loginVO = ChangeAccountRepository.checkPhone(
                    phone,
                    userId
                )
                showToast(loginVO.errorMessage)
                checkPhoneSuccess.value = (loginVO.code == 200)
            } catch (e: Exception) {
                e.printStackTrace()
                checkPhoneSuccess.value = false
            }
        }
    }

    fun updatePhone(newPhone: String, phoneCode: String, userId: String) {
        viewModelScope.launch {
            try {
                // The repository takes userId before phoneCode, unlike this method's parameter
                // order.
                val loginVO = ChangeAccountRepository.updatePhone(
                    newPhone,
                    userId,
                    phoneCode
                )
                showToast(loginVO.errorMessage)
                updatePhoneSuccess.value = (200 == loginVO.code)
                // The value was set just above on the main thread, so this read sees it; the
                // stored phone changes only on success, and a failed update keeps the old number.
                if (updatePhoneSuccess.value == true) {
                    val preferencesManager = PreferencesManager(App.context)
                    preferencesManager.phone = newPhone
                }
            } catch (e: Exception) {
                updatePhoneSuccess.value = false
            }
        }
    }

    /**
     * No toast is shown here; observers learn the outcome only from destructionSuccess.
     */
    fun destruction(userId: String, cancelReason: String, otherReason: String) {
        viewModelScope.launch {
            try {
                val loginVO = ChangeAccountRepository.destruction(
                    userId,
                    cancelReason,
                    otherReason
                )
                destructionSuccess.value = (200 == loginVO.code)
            } catch (e: Exception) {
                destructionSuccess.value = false
            }
        }
    }

}
