/*
 * Runs a phone-number and verification-code login screen. The send-code button asks LoginViewModel
 * for a code and, if that succeeds, counts down on its own label. The login button only submits
 * once the phone field holds 11 characters, the code field is non-empty and the agreement box is
 * ticked; otherwise it opens LoginClauseDialog, whose agree callback ticks the box and calls login
 * again. The result comes back through the phoneLoginResult observer, which either routes to
 * BannedActivity, shows a network toast, or saves the user, opens the next screen and reports the
 * push client id.
 */
package com.brinevik.mansocia.pages.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.igexin.sdk.PushManager
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.databinding.ActivityPhoneLoginBinding
import com.brinevik.mansocia.pages.BannedActivity
import com.brinevik.mansocia.pages.BaseCompatActivity
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.CountdownTimer
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.login.LoginViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.LoginClauseDialog
import kotlinx.coroutines.launch

class PhoneLoginActivity : BaseCompatActivity() {
    lateinit var binding: ActivityPhoneLoginBinding

    /**
     * Created lazily, so the ViewModel is first resolved when init() registers its observers from
     * onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    private var isProtocolChecked = false
    /**
     * Stops repeat sends: the click handler sets it to true before the request, and the countdown
     * end or a failed send sets it back to false.
     */
    var isCountDown = false

    /**
     * One dialog instance is shown by login() and dismissed by every phoneLoginResult emission,
     * whether or not it is an error.
     */
    private val loadingDialog = LoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App.addActivity(this)
        init()
        clicks()
    }

    private fun init() {
        // A true emission starts a countdown from 60. A false one shows a toast and restores the
        // send label at once.
        viewModel.sendVerCodeIsSuccess.observe(this) {
            if (it) {

                CountdownTimer(60, object : CountdownTimer.CountdownTimerListener {
                    override fun update(num: Int) {
                        // Each view change goes through runOnUiThread, so it lands on the main
                        // thread whichever thread the timer calls back on.
                        runOnUiThread {
                            binding.sendCode.text = getString(R.string.re_send, "$num")
                            binding.sendCode.setTextColor(
                                getColor(R.color.FF999999)
                            )

                        }
                    }

                    // The label must go back to exactly send_code, because the send-code click
                    // handler compares against that text before it sends again.
                    override fun end() {
                        runOnUiThread {
                            //发送验证码
                            binding.sendCode.text = getString(R.string.send_code)
                            isCountDown = false
                            binding.sendCode.setTextColor(
                                getColor(R.color.black)
                            )
                            binding.phoneNumber.clearFocus()
                            binding.phoneCode.requestFocus()
                        }
                    }
                }).startCountdown()
            } else {
                showToast(getString(R.string.try_send_code))
                runOnUiThread {
                    //发送验证码
                    binding.sendCode.text = getString(R.string.send_code)
                    isCountDown = false
                    binding.sendCode.setTextColor(
                        getColor(R.color.black)
                    )
                }
            }

        }



        viewModel.phoneLoginResult.observe(this) { apiResult ->

            loadingDialog.dismiss()

            // A null result carries no data, so viewModel.errCode decides what to do. Any other
            // errCode shows nothing beyond dismissing the loading dialog.
            if (apiResult == null) {
                // A negative code is passed on unchanged as the "type" extra, and this screen
                // finishes so the user cannot go back to it.
                if (viewModel.errCode < 0) {
                    val intent = Intent(this, BannedActivity::class.java)
                    intent.putExtra("type", viewModel.errCode)
                    startActivity(intent)
                    finish()
                }
                if (viewModel.errCode == 1) {
                    showToast(getString(R.string.neterror_p_login))
                }
                return@observe
            }

            apiResult.data?.let {
                // A result without a userId saves nothing and navigates nowhere.
                if (!it.userId.isNullOrEmpty()) {
                    viewModel.saveUser(it)
                    // When code is 20, the user id is sent to EditLoginInfoActivity; any other
                    // code goes straight to MainActivity.
                    if (apiResult.code == 20) {
                        val application = AppGlobals.getApplication()
                        val intent =
                            Intent(
                                application,
                                EditLoginInfoActivity::class.java
                            )
                        intent.putExtra("userId", it.userId)
                        // NEW_TASK is needed here because the activity is started from the
                        // application context rather than from this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application.startActivity(intent)
                    } else {
                        val application = AppGlobals.getApplication()
                        val intent =
                            Intent(
                                application,
                                MainActivity::class.java
                            )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application.startActivity(intent)
                    }
                    //cid参数上报
                    lifecycleScope.launch {
                        try {
                            val cidParam = PushManager.getInstance().getClientid(this@PhoneLoginActivity)
                            HttpUserRepository.updateCid(cidParam ?: "")
                        }
                        catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        }

    }

    private fun clicks() {
        binding.loginCheckButton.setOnCheckedChangeListener { _, isChecked ->
            isProtocolChecked = isChecked
        }


        binding.loginButton.setOnClickListener {
            login()
        }

        // Tapping the container toggles the agreement box; the box's own listener keeps isProtocolChecked
        // in step as well.
        binding.cl.setOnClickListener {
            isProtocolChecked = !isProtocolChecked
            binding.loginCheckButton.isChecked = isProtocolChecked
        }

        binding.loginProtocol.setOnClickListener {
            dialogShow()
        }

        binding.loginPrivacy.setOnClickListener {
            dialogShow()
        }

        binding.sendCode.setOnClickListener {
            // Sending needs a valid phone number, no countdown in progress, and the label to read
            // send_code. During the countdown the label reads re_send, which blocks sending a
            // second way.
            if (inputPhoneNumber) {
                if (!isCountDown) {
                    if (binding.sendCode.text.toString() == getString(R.string.send_code)) {
                        showToast(getString(R.string.sended_code))
                        isCountDown = true
                        viewModel.sendVerCode(binding.phoneNumber.text.toString())
                    }
                }
            } else {
                showToast(getString(R.string.p_real_phone))
            }
        }

        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The only check is that the text is exactly 11 characters long. Digits and format
                // are not checked.
                inputPhoneNumber = s?.length == 11
                // Same as inputPhoneNumber && inputPhoneCode: the button is enabled only when both
                // fields pass.
                binding.loginButton.isEnabled = !(!inputPhoneNumber || !inputPhoneCode)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.phoneCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text counts as a code. The !! assumes the watcher always receives
                // non-null text.
                inputPhoneCode = s?.length!! > 0
                binding.loginButton.isEnabled = !(!inputPhoneNumber || !inputPhoneCode)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }


    /**
     * Both flags start false and change only in the text watchers, so login() rejects input until
     * the fields have been edited.
     */
    private var inputPhoneNumber = false

    private var inputPhoneCode = false


    /**
     * Agreeing ticks the box, which also sets isProtocolChecked through the checkbox listener, and
     * then goes back into login() so the user does not have to tap again.
     */
    private fun dialogShow() {
        LoginClauseDialog(object : LoginClauseDialog.LoginClauseDialogListener {
            override fun agree() {
                isProtocolChecked = true
                binding.loginCheckButton.isChecked = true
                login()
            }
        }).show(supportFragmentManager, "phone")
    }

    /**
     * The checks run in order: phone, then code, then agreement. Only the first failing one gives
     * feedback.
     */
    private fun login() {
        if (!inputPhoneNumber) {
            showToast(getString(R.string.p_real_phone))
            return
        }
        if (!inputPhoneCode) {
            showToast(getString(R.string.p_real_code))
            return
        }


        if (isProtocolChecked) {
            loadingDialog.show(supportFragmentManager, "login")
            val phone = binding.phoneNumber.text.toString()

            // The callback is left empty. The outcome arrives through the phoneLoginResult
            // observer registered in init().
            viewModel.login(phone, binding.phoneCode.text.toString()) { }

        } else {
            dialogShow()
        }
    }


}
