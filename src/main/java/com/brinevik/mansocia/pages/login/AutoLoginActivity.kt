/*
 * Runs the one-tap login screen. On create it builds the QuickLogin page config, wires the click
 * handlers, and asks for phone-state permission through an explanatory dialog before prefetching
 * the masked number. The login button, once the protocol box is checked or the clause dialog is
 * agreed, hands the config to QuickLogin and calls onePass. The token and access code then go to
 * LoginViewModel.login, whose result the observer registered in init turns into a saved user and a
 * move to the next screen. isProtocolChecked is shared by the checkbox, its container and the
 * login button.
 */
package com.brinevik.mansocia.pages.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.base.BaseActivity
import com.brinevik.mansocia.databinding.ActivityAutoLoginBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.service.LocationService
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.login.LoginViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.LoginClauseDialog
import com.brinevik.mansocia.views.dialog.LoginDialog

class AutoLoginActivity:BaseActivity(){
    private lateinit var binding: ActivityAutoLoginBinding
    private lateinit var builder: UnifyUiConfig
    /**
     * ViewModelProvider(this) scopes the model to this activity, so the observer set in init and
     * the login call in toAuto use one instance; lazy defers creation until init first reads it.
     */
    private val viewModel : LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Starts true, so the login button goes straight to toAuto until the user unchecks the box;
     * the listeners in clicks keep it equal to loginCheckButton.
     */
    private var isProtocolChecked = true

    // Set once the phone number prefetch has been started for this screen.
    private var prefetchStarted = false

    // 需要申请的权限
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Compared in onRequestPermissionsResult to pick out the answer to this screen's request.
     */
    private val PERMISSION_REQUEST_CODE = 1

    /**
     * One instance is shown when a token arrives and dismissed by the phoneLoginResult observer
     * whatever the result.
     */
    private val loadingDialog = LoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        enableEdgeToEdge()
        binding = ActivityAutoLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // clicks reads views from binding, so it follows setContentView; checkPermission comes
        // last so a prefetch result can write into binding.phoneNumber.
        init()
        clicks()
        checkPermission {
            getPhoneNumber()
        }
    }

    /**
     * onResume runs right after onCreate and again after the permission dialog closes, so the
     * prefetch runs here only if it has not started yet and the phone-state permission is held.
     */
    override fun onResume() {
        super.onResume()
        if (!prefetchStarted && ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) getPhoneNumber()
    }

    // 初始化
    private fun init() {
        // Extra view added to the SDK login page under the tag "other": a horizontally centered
        // wrap-content block pushed 290dp down. It is inflated with no parent, so the params set
        // here are the ones applied.
        val customView = layoutInflater.inflate(R.layout.activity_auto_login1, null)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, dip2px(290F, this),0,0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        customView.layoutParams = params
        val phoneLogin = customView.findViewById<TextView>(R.id.phoneLogin)
        phoneLogin.setOnClickListener {
            val app = AppGlobals.getApplication()
            val intent = Intent(app, PhoneLoginActivity::class.java)
            // The intent is started from the application context, which is not an Activity, so it
            // needs FLAG_ACTIVITY_NEW_TASK; the other launches in this class follow the same
            // pattern.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(intent)
        }
        // The built config is only stored here; toAuto passes it to QuickLogin before each onePass
        // call, so changes to the SDK page belong in this chain.
        builder = UnifyUiConfig.Builder()
            .setLogoIconDrawable(getDrawable(R.mipmap.ic_launcher))
            .setLogoIconName(getString(R.string.app_name))
            .setNavigationTitle("")
            .setHideNavigationBackIcon(false)
            .setHideNavigation(true)
            .setStatusBarColor(android.R.color.transparent)
            .setStatusBarDarkColor(true)
            .setNavigationHeight(50)
            .setNavigationIconDrawable(getDrawable(R.drawable.baseline_close_24))
            .setNavigationIconGravity(Gravity.RIGHT)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganSize(12)
            .setMaskNumberDpSize(30)
            .setLoginBtnTextDpSize(16)
            .setBackgroundImage("login_bg")
            .setLoginBtnBackgroundDrawable(getDrawable(R.drawable.login_button))
            .setLoginBtnHeight(50)
            .setLoginBtnTextColor(Color.parseColor("#111111"))
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#111111"))
            .setPrivacyDpSize(12)
            .setBackPressedAvailable(false)
            .setProtocolBackgroundImage("login_dialog_bg")
            .setPrivacyMarginLeft(20)
            .setPrivacyMarginRight(20)
            .setPrivacyBottomYOffset(40)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyCheckBoxWidth(20)
            .setPrivacyCheckBoxHeight(20)
            .setProtocolText("《一同用户协议》")
            .setProtocolLink("https://portal.example/protocol/useragreement/")
            .setProtocol2Text("《一同隐私政策》")
            .setProtocol2Link("https://portal.example/protocol/")
            .setCheckedImageName("icon_radio_selected")
            .setUnCheckedImageName("icon_radio")
            .addCustomView(customView, "other", 0, null)
            .build(this)
        viewModel.phoneLoginResult.observe(this){
            loadingDialog.dismiss()
            if(it == null){
                showToast("网络异常，请重新登录")
            }else{
                // A non-empty userId counts as success whatever the code, and the user is saved
                // before any navigation.
                if(!it.data?.userId.isNullOrEmpty()){
                    viewModel.saveUser(it.data!!)
                    // Code 20 opens EditLoginInfoActivity with the userId extra; any other code
                    // that carries a userId opens MainActivity.
                    if(it.code == 20){
                        val app = AppGlobals.getApplication()
                        val intent = Intent(app, EditLoginInfoActivity::class.java)
                        intent.putExtra("userId",it.data?.userId)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        app.startActivity(intent)
                    }else{
                        val app = AppGlobals.getApplication()
                        val intent = Intent(app, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        app.startActivity(intent)
                    }
                }else{
                    showToast("登录失败，请重新登录")
                }
                // Runs for every non-null result, success or failure, closing the QuickLogin page;
                // on a null result that page stays open.
                QuickLogin.getInstance().quitActivity()
            }
        }
    }

    // 点击事件
    private fun clicks() {
        binding.loginCheckButton.setOnCheckedChangeListener { _, isChecked -> isProtocolChecked = isChecked }
        binding.loginButton.setOnClickListener {
            if(isProtocolChecked){
                toAuto()
            }else{
                dialogShow()
            }
        }
        // Setting isChecked also fires the listener set on loginCheckButton with the same value,
        // so the flag and the box stay equal.
        binding.cl.setOnClickListener {
            isProtocolChecked = !isProtocolChecked
            binding.loginCheckButton.isChecked = isProtocolChecked
        }
        binding.phoneLogin.setOnClickListener {
            val app = AppGlobals.getApplication()
            val intent = Intent(app, PhoneLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(intent)
        }
        binding.loginProtocol.setOnClickListener {
            dialogShow()
        }
        binding.loginPrivacy.setOnClickListener {
            dialogShow()
        }
    }

    // 检查权限
    private fun checkPermission(block:()->Unit){
        // 检查是否有读取手机状态权限
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // The explanatory dialog comes first, and the system prompt appears only after agree.
            // exit does nothing, which leaves the screen without a prefetch. block is not run on
            // this path; the prefetch comes later from onRequestPermissionsResult or onResume.
            val loginDialog = LoginDialog(object : LoginDialog.LoginDialogListener {
                override fun agree() {
                    // 请求权限
                    ActivityCompat.requestPermissions(this@AutoLoginActivity, permissions, PERMISSION_REQUEST_CODE)
                }
                override fun exit() {}
            })
            loginDialog.show(supportFragmentManager, "check")
        } else {
            // Permission already held: block runs at once.
            block()
        }
    }

    // 协议弹窗
    private fun dialogShow() {
        // Agreeing here starts one-tap login directly without touching isProtocolChecked, so the
        // checkbox keeps its state.
        val dialog = LoginClauseDialog(object : LoginClauseDialog.LoginClauseDialogListener {
            override fun agree() {
                toAuto()
            }
        })
        dialog.show(supportFragmentManager, "phone")
    }

    // 获取手机号
    private fun getPhoneNumber(){
        // Set before the SDK call, so onResume skips a second start even while this one is still
        // pending.
        prefetchStarted = true
        // 预获取手机号
        QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(token: String?, number: String?) {
                runOnUiThread {
                    // 成功获取手机号,由于此说明是网络请求耗时操作，所以当前为子线程请切换到主线程处理 ui 操作
                    binding.phoneNumber.text = number
                }
            }
            // Each failed prefetch opens PhoneLoginActivity. The prefetch starts once per screen,
            // so resuming does not open it again.
            override fun onGetMobileNumberError(token: String?, error: String?) {
                showToast("$token $error")
                val app = AppGlobals.getApplication()
                val intent = Intent(app, PhoneLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                app.startActivity(intent)
            }
        })
    }

    // 一键登录
    private fun toAuto(){
        // The config is set again before every onePass, so the SDK page always uses the layout
        // built in init.
        QuickLogin.getInstance().setUnifyUiConfig(builder)
        QuickLogin.getInstance().onePass(object: QuickLoginTokenListener{
            override fun onGetTokenSuccess(token: String?, accessCode: String?) {
                runOnUiThread {
                    // Only the dialog is moved to the main thread. login is called from the
                    // callback thread, and because its outcome arrives through phoneLoginResult,
                    // the lambda passed to it is empty.
                    loadingDialog.show(supportFragmentManager, "autoLogin")
                }
                viewModel.login(token = token!!, accessToken = accessCode!!){}
            }

            override fun onGetTokenError(token: String?, code: Int, error: String?) {
                // A token error only shows a toast; unlike a prefetch error, it opens no fallback
                // screen.
                showToast("$token $code $error")
            }
        })
    }

    // 权限返回
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 检查是否授予了必要的权限
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhoneNumber()
                // LocationService is started only on this path, after a fresh grant, and not when
                // the permission was already held at create time.
                startService(Intent(this, LocationService::class.java))
            } else {
                showToast("缺少权限")
            }
        }
    }
}
