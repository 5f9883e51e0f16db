/*
 * Runs a two-step phone change. First the current number is checked by the view model against the
 * stored user id. When checkPhoneSuccess reports true, the screen switches to entering a new
 * number and a six-digit code, which are then submitted. Text watchers on the three inputs keep
 * the inputPhoneNumber and inputPhoneCode flags current and enable the main button, whose click
 * reads isCheckPhone to choose between checking and updating. LiveData results from the view model
 * close the shared loading dialog, start or reset the resend countdown, and close the screen once
 * the update reports back.
 */
package com.brinevik.mansocia.pages.mine.set

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ActivityChangePhoneBinding
import com.brinevik.mansocia.utils.CountdownTimer
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.user.ChangeAccountViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog

class ChangePhoneActivity : AppCompatActivity() {
    /**
     * Created lazily on first use, after the activity exists, and held by ViewModelProvider across
     * configuration changes.
     */
    private val viewModel: ChangeAccountViewModel by lazy {
        ViewModelProvider(this)[ChangeAccountViewModel::class.java]
    }
    /**
     * One dialog instance is shared by every request, and each observer below dismisses it when
     * its result arrives.
     */
    private val loadingDialog = LoadingDialog()

    lateinit var binding: ActivityChangePhoneBinding

    //是否输入了手机号码
    private var inputPhoneNumber = false

    //是否输入了验证码
    private var inputPhoneCode = false

    //是否在倒数时间
    var isCountDown = false

    //是否验证过手机号
    private var isCheckPhone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener()
        observe()
    }

    private fun observe() {
        // A true result switches the button into update mode, while false only closes the dialog
        // so the check can be tried again.
        viewModel.checkPhoneSuccess.observe(this) {
            isCheckPhone = it
            loadingDialog.dismiss()
            if (isCheckPhone) runOnUiThread {
                binding.l1.visibility = View.VISIBLE
                binding.l0.visibility = View.GONE
                binding.largeTitle.text = "绑定手机号"
                binding.smallTitle.text = "请验证即将替换的手机号"
                binding.loginButton.text = "更换手机号"
                // The button stays disabled until the watchers on the new number and the code both
                // see valid lengths.
                binding.loginButton.isEnabled = false
            }
        }
        // A successful send starts a 60-second countdown shown on the send button, and a failure
        // restores the label and clears isCountDown at once so another send is allowed.
        viewModel.sendVerCodeIsSuccess.observe(this) {
            if (it) {
                CountdownTimer(60, object : CountdownTimer.CountdownTimerListener {
                    override fun update(time: Int) {
                        // The view changes are wrapped in runOnUiThread so they run on the main
                        // thread whichever thread the timer calls back on.
                        runOnUiThread {
                            binding.sendCode.text = getString(R.string.re_send, time.toString())
                            binding.sendCode.setTextColor(this@ChangePhoneActivity.getColor(R.color.FF999999))
                        }
                    }

                    // Restoring the send_code label matters because the click handler only sends
                    // when the button text equals that label.
                    override fun end() {
                        runOnUiThread {
                            binding.sendCode.text = getString(R.string.send_code)
                            isCountDown = false
                            binding.sendCode.setTextColor(this@ChangePhoneActivity.getColor(R.color.black))
                        }
                    }
                }).startCountdown()
            } else {
                runOnUiThread {
                    binding.sendCode.text = getString(R.string.send_code)
                    isCountDown = false
                    binding.sendCode.setTextColor(this@ChangePhoneActivity.getColor(R.color.black))
                }
            }
            loadingDialog.dismiss()
        }
        // Whatever value arrives, the update is treated as finished and the screen closes.
        viewModel.updatePhoneSuccess.observe(this) {
            loadingDialog.dismiss()
            finish()
        }
    }

    private fun listener() {
        binding.phoneNumber1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //原手机号输入满11位后允许验证
                if (s.length == 11) {
                    binding.loginButton.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //新手机号输入满11位后显示验证码输入
                if (s.length == 11) binding.l2.visibility = View.VISIBLE
                // Only exactly 11 characters set the flag, so deleting back to 10 digits clears it
                // again.
                inputPhoneNumber = s.length == 11
                if (inputPhoneNumber && inputPhoneCode) binding.loginButton.isEnabled = true
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //对验证码长度检测
        binding.phoneCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Exactly six characters count as a code, so 5 or 7 characters clear the flag.
                inputPhoneCode = s.length == 6
                if (inputPhoneNumber && inputPhoneCode) binding.loginButton.isEnabled = true
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //发送验证码
        binding.sendCode.setOnClickListener {
            // A send needs three things: a valid new number, no countdown running, and the button
            // label equal to send_code. isCountDown is set before the request so repeated taps
            // send nothing while it loads.
            if (!inputPhoneNumber) showToast("请输入正确的手机号")
            else if (!isCountDown)
                if (binding.sendCode.text.toString() == getString(R.string.send_code)) {
                    isCountDown = true
                    loadingDialog.show(supportFragmentManager, "login")
                    viewModel.sendVerCode(binding.phoneNumber.text.toString())
                }
        }
        //验证原手机号或更换手机号
        binding.loginButton.setOnClickListener {
            // isCheckPhone is set only by the checkPhoneSuccess observer, so the first taps always
            // run the check.
            if (isCheckPhone) {
                updatePhone()
            } else {
                loadingDialog.show(supportFragmentManager, "checkPhone")
                viewModel.checkPhone(binding.phoneNumber1.text.toString(),
                    PreferencesManager(this).getUserId(),)
            }
        }
        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }
    }


    /**
     * Checks both flags before sending the new number, the code and the stored user id; if either
     * check fails, a toast is shown and nothing is sent.
     */
    private fun updatePhone() {
        //验证手机号合法性
        if (!inputPhoneNumber) {
            showToast("请输入正确的手机号")
            return
        }
        if (!inputPhoneCode) {
            showToast("请输入正确的验证码")
            return
        }
        loadingDialog.show(supportFragmentManager, "login")
        viewModel.updatePhone(
            binding.phoneNumber.text.toString(),
            binding.phoneCode.text.toString(),
            PreferencesManager(this).getUserId()
        )
    }
}
