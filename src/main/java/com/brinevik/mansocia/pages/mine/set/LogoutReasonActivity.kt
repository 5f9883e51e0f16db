/*
 * Collects an account-deletion reason as one selected radio option plus free text, and submits
 * both with the stored user id through ChangeAccountViewModel.destruction. The next button is
 * enabled by either input listener once both an option and non-empty text exist, and the click
 * handler checks both again before sending. The reply arrives through the destructionSuccess
 * observer, which closes the loading dialog opened at submit. On true it clears app data, opens
 * StartPageActivity in a new task and finishes every activity registered with App; on false it
 * only shows a toast.
 */
package com.brinevik.mansocia.pages.mine.set

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ActivityLogoutReasonBinding
import com.brinevik.mansocia.pages.StartPageActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.MainViewModel
import com.brinevik.mansocia.viewmodel.user.ChangeAccountViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog

class LogoutReasonActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every view lookup
     * after that uses this one instance.
     */
    private val binding: ActivityLogoutReasonBinding by lazy {
        ActivityLogoutReasonBinding.inflate(layoutInflater)
    }
    /**
     * ViewModelProvider(this) scopes both view models to this activity, so they survive
     * configuration changes but not finish().
     */
    private val viewModel: ChangeAccountViewModel by lazy { ViewModelProvider(this).get(ChangeAccountViewModel::class.java) }
    private val mainViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /**
     * Text of the chosen radio button. It stays empty until the user picks one, and both the
     * enabling logic and the submit check depend on it.
     */
    private var reasonStr: String = ""

        /**
         * Shown under a tag just before the request and dismissed in the observer for either
         * outcome.
         */
        private val loadingDialog = LoadingDialog()

    private var isNext = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        enableEdgeToEdge()
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)

        val headerLayoutBinding = binding.headerLayout
        headerLayoutBinding.headerTitle.text = "注销账号"
        headerLayoutBinding.backImage.setOnClickListener {
            finish()
        }

        // On success, clear local data and restart from the start page
        viewModel.destructionSuccess.observe(this) {
            // Dismissing first closes the dialog whether the request succeeded or failed.
            loadingDialog.dismiss()
            if (it) {
                mainViewModel.deleteAppData(this)
                // The start page is launched before finishAllActivity, so the app keeps a live
                // task while this activity and the others are closed.
                val intent = Intent(AppGlobals.application, StartPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppGlobals.application.startActivity(intent)
                showToast("注销申请完成，30天内再次登录将会自动恢复账号", Toast.LENGTH_LONG)
                App.finishAllActivity()
            } else {
                showToast("网络异常")
            }
        }


        // i is the checked id. -1 means the selection was cleared, and in that case reasonStr
        // keeps its previous text.
        binding.reason.setOnCheckedChangeListener { radioGroup, i ->
            if (i != -1) {
                val radio = findViewById<RadioButton>(i)
                reasonStr = radio.text.toString()
                // Both listeners apply the same two-part test, so it does not matter whether the
                // user picks an option or types text first.
                if (binding.editReason.text.isNotEmpty() && reasonStr.isNotEmpty()) {
                    isNext = true
                    binding.nextButton.isEnabled = true
                }
            }
        }
        binding.editReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty() && reasonStr.isNotEmpty()) {
                    isNext = true
                    binding.nextButton.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.nextButton.setOnClickListener {
            if (reasonStr.isEmpty()) {
                showToast("请选择注销原因")
            } else {
                if (binding.editReason.text.isEmpty()) {
                    showToast("请输入注销原因")
                } else {
                    loadingDialog.show(supportFragmentManager, "destruction")
                    // The user id is read from preferences at click time, not when the screen
                    // opens.
                    val userId = PreferencesManager(this).userId
                    viewModel.destruction(
                        userId,
                        reasonStr,
                        binding.editReason.text.toString()
                    )
                }
            }
        }

    }

}
