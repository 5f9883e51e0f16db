/*
 * Launch screen that decides where the user goes when the app starts. onCreate passes the launch
 * URI to UMLink, resets the home tab, starts the mobile-number prefetch and calls
 * checkSingleDevice. checkSingleDevice either shows the single-device dialog or moves on to
 * toLogin, which waits before calling toAc unless this is the first launch. toAc opens
 * MainActivity for a stored, non-new session. Otherwise it goes through the first-launch consent
 * dialog to permissionResult, which chooses one-tap login (toAuto) or PhoneLoginActivity.
 * isPrefetchMobileNumber is written by the asynchronous prefetch callback and read by
 * permissionResult, so the choice depends on whether the callback has arrived.
 */
package com.brinevik.mansocia.pages

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.EnvUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.igexin.sdk.PushManager
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.umeng.commonsdk.UMConfigure
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.cache.repository.OtherRepository
import com.brinevik.mansocia.databinding.ActivityStartPageBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.ext.getMetaDataValue
import com.brinevik.mansocia.http.GlobalExceptionInterceptor
import com.brinevik.mansocia.pages.login.EditLoginInfoActivity
import com.brinevik.mansocia.pages.login.PhoneLoginActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.login.LoginViewModel
import com.brinevik.mansocia.views.dialog.LoginDialog
import com.brinevik.mansocia.views.dialog.SingleDeviceDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
@SuppressLint("CustomSplashScreen")
class StartPageActivity : BaseCompatActivity() {
  /**
   * Created lazily on first use; toAuto calls login on it, and toPhoneLogin reads its errCode.
   */
  private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
  /**
   * Kept in a field so onDestroy can cancel a navigation that is still pending.
   */
  private var timer: Timer? = null
  /**
   * Delay in milliseconds before toAc runs on launches other than the first.
   */
  private val delayTime: Long = 2000

  private lateinit var binding: ActivityStartPageBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    binding = ActivityStartPageBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Hands the launch intent's data URI to UMLink; the listener ignores every callback.
    MobclickLink.handleUMLinkURI(this, intent.data, uMLinkListener())
    // Resets the stored home tab to index 0 for the main screen.
    PreferencesManager(this).setHomeTabCurrent(0)

    updateBg()

    // Starting the prefetch here gives it time to finish before permissionResult reads its flag.
    getPhoneNumber()

    checkSingleDevice()
  }

  /**
   * The system-switch request is launched and not awaited, so it runs alongside the login flow. A
   * missing "code" extra reads as 0 and takes the normal toLogin path.
   */
  private fun checkSingleDevice() {
    checkNetWorkAppState()
    if (intent.getIntExtra("code", 0) == GlobalExceptionInterceptor.SINGLE_DEVICE_ERR_CODE) {
      //设备异地登录
      App.addActivity(this)
      val singleDeviceDialog = SingleDeviceDialog(object : SingleDeviceDialog.DialogListener {
        override fun agree() {
          //重新登录
          toLogin()
        }

        override fun exit() {
          //退出
          App.finishAllActivity()
          // After all activities finish, the process itself is killed, so nothing keeps running.
          Process.killProcess(Process.myPid())
        }
      })
      singleDeviceDialog.show(supportFragmentManager, "sd")
    } else {
      toLogin()
    }
  }

  /**
   * On first launch toAc runs at once so the consent dialog appears without delay. Otherwise it
   * runs after delayTime, on the Timer's own background thread rather than the main thread.
   */
  private fun toLogin() {
    if (PreferencesManager(this).firstApp) {
      toAc()
    } else {
      timer = Timer()
      timer?.schedule(object : TimerTask() {
        override fun run() {
          toAc()
        }
      }, delayTime)
    }
  }

  override fun onDestroy() {
    // Cancelling stops a scheduled toAc from running after this activity is destroyed.
    timer?.cancel()
    timer = null
    super.onDestroy()
  }

  private fun uMLinkListener(): UMLinkListener {
    return object : UMLinkListener {
      override fun onError(error: String?) {}
      override fun onLink(path: String?, params: HashMap<String, String>?) {}

      override fun onInstall(
        params: HashMap<String, String>?,
        uri: Uri?
      ) {
      }
    }
  }

  /**
   * The OAID arrives through a callback and is only saved to preferences; nothing waits for it.
   */
  private fun getOAID() {
    UMConfigure.getOaid(this) { oaid ->
      PreferencesManager(this).OAID = oaid
    }
  }

  /**
   * MainActivity opens only when the token is non-empty and isNewUser is false. For example, an
   * empty token, or a token with isNewUser true, leads to the login path.
   */
  private fun toAc() {
    if (PreferencesManager(this).token.isEmpty() || PreferencesManager(this).isNewUser) {
      if (PreferencesManager(this).firstApp) {
        // Shown only on first launch. Agreeing runs App.initApp, restarts the prefetch, clears
        // firstApp and requests UMLink install params before continuing to permissionResult.
        // Clearing firstApp means later launches skip this dialog and take the delayed path in
        // toLogin.
        LoginDialog(object : LoginDialog.LoginDialogListener {
          override fun agree() {
            // The number prefetch is started again after App.initApp(); its result arrives by
            // callback, so permissionResult below may still see the earlier isPrefetchMobileNumber.
            App.initApp()
            getPhoneNumber()
            PreferencesManager(this@StartPageActivity).firstApp = false
            //第一次登录获取安装参数
            MobclickLink.getInstallParams(
              this@StartPageActivity,
              true,
              uMLinkListener()
            )
            permissionResult()
          }

          override fun exit() {
            //退出
            App.finishAllActivity()
            Process.killProcess(Process.myPid())
          }
        }).show(supportFragmentManager, "check")
      } else {
        permissionResult()
      }
    } else {
      startActivity(Intent(this@StartPageActivity, MainActivity::class.java))
      this.finish()
    }
  }

  /**
   * Only success or failure is recorded; the prefetched number itself is not kept.
   */
  private fun getPhoneNumber() {
    QuickLogin.getInstance().setPrefetchNumberTimeout(3)
    QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener {
      override fun onGetMobileNumberSuccess(yd: String?, mobileNumber: String?) {
        isPrefetchMobileNumber = true
      }

      override fun onGetMobileNumberError(yd: String?, msg: String?) {
        isPrefetchMobileNumber = false
      }
    })
  }

  /**
   * The request code onRequestPermissionsResult compares against.
   */
  private val requestCode = 1
  /**
   * Stays false until the prefetch success callback sets it; the error callback sets it back to
   * false.
   */
  private var isPrefetchMobileNumber = false

  /**
   * The OAID request is fired first. Then, if the prefetch has succeeded, the one-tap page opens;
   * otherwise phone login does.
   */
  private fun permissionResult() {
    getOAID()
    if (isPrefetchMobileNumber)
      toAuto()
    else
      toPhoneLogin()
  }

  /**
   * With isLoginErrCode true and a negative viewModel.errCode, BannedActivity opens with that code
   * as "type". Otherwise PhoneLoginActivity opens, with a toast when isLogin is true, unless the
   * stored errCode equals ERR_CUSTOM_HANDLE_CODE; in that case this activity stays as it is. For
   * example, onGetTokenError calls it with (true, false), so the banned branch is skipped whatever
   * errCode holds.
   */
  internal fun toPhoneLogin(isLogin: Boolean = false, isLoginErrCode: Boolean = false) {
    // Closes the one-tap authorization page before any other screen is opened.
    QuickLogin.getInstance().quitActivity()
    if (viewModel.errCode < 0 && isLoginErrCode) {
      val intent = Intent(this, BannedActivity::class.java)
      intent.putExtra("type", viewModel.errCode)
      startActivity(intent)
      finish()
    } else {
      if (PreferencesManager(this).errCode != GlobalExceptionInterceptor.ERR_CUSTOM_HANDLE_CODE){
        if (isLogin) {
          val msg = getString(R.string.one_login_err_use_code_login)
          showToast(msg)
        }
        startActivity(Intent(this@StartPageActivity, PhoneLoginActivity::class.java))
        finish()
      }
    }
  }

  /**
   * Applies the custom auth UI, then requests a one-tap token. A token error falls back to phone
   * login with a toast. A token leads to viewModel.login, whose result decides the next screen.
   */
  private fun toAuto() {
    QuickLogin.getInstance().setUnifyUiConfig(initConfig())
    QuickLogin.getInstance().onePass(object : QuickLoginTokenListener {
      override fun onGetTokenSuccess(yd: String?, token: String?) {
        // The SDK must supply non-null yd and token here; if either is null, a
        // NullPointerException is thrown. The first two login arguments are passed as empty
        // strings.
        viewModel.login("", "", yd!!, token!!) {

          if (it?.data == null) {
            toPhoneLogin(true, true)
          } else {
            // A null or empty userId is treated the same as a missing payload. With a userId, code
            // 20 opens EditLoginInfoActivity and any other code opens MainActivity.
            if (it.data?.userId != null && it.data!!.userId!!.isNotEmpty()) {
              if (it.code == 20) {
                // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                // added; Android requires it outside an activity context.
                AppGlobals.application.startActivity(
                  Intent(
                    AppGlobals.application,
                    EditLoginInfoActivity::class.java
                  ).apply {
                    putExtra("userId", it.data?.userId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  })
              } else {
                startActivity(Intent(this@StartPageActivity, MainActivity::class.java))
              }
              // Uploads the push client ID, or an empty string when it is null. Exceptions are
              // only printed, so a failed upload never blocks navigation.
              lifecycleScope.launch {
                try {
                  val clientId = PushManager.getInstance().getClientid(this@StartPageActivity)
                  HttpUserRepository.updateCid(clientId ?: "")
                } catch (e: Exception) {
                  e.printStackTrace()
                }
              }
              // Runs after either destination has been started, closing both this screen and the
              // auth page.
              this@StartPageActivity.finish()
              QuickLogin.getInstance().quitActivity()
            } else {
              toPhoneLogin(true, true)
            }
          }
        }
      }

      override fun onGetTokenError(yd: String?, code: Int, msg: String?) {
        toPhoneLogin(true, false)
      }
    })
  }

  /**
   * 自定义授权页
   */
  private fun initConfig(): UnifyUiConfig {
    // Builds the auth page's two custom views. One is a "phone login" link, centred horizontally
    // 290 dp from the top, that opens PhoneLoginActivity. The other is a full-screen loading
    // overlay playing an APNG animation.
    val customView = layoutInflater.inflate(R.layout.activity_auto_login1, null)
    val phoneLogin = customView.findViewById<TextView>(R.id.phoneLogin)
    val layoutParams = RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Only the top margin is set; 290 dp is converted to pixels for this screen's density by
    // dip2px.
    layoutParams.setMargins(
      0,
      290f.dip2px(this), 0,
      0
    )
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
    customView.layoutParams = layoutParams
    phoneLogin.setOnClickListener {
      startActivity(Intent(this, PhoneLoginActivity::class.java))
      finish()
    }

    val loadingView =
      layoutInflater.inflate(R.layout.loading_dialog, null) as RelativeLayout
    val params =
      RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    val loadingIco =
      loadingView.findViewById<ImageView>(R.id.avLoading)
    // Streams the animation from a raw resource into APNGDrawable for the loading icon.
    val loader = ResourceStreamLoader(this, com.brinevik.mansocia.R.raw.loading)

    loadingIco.setImageDrawable(APNGDrawable(loader))
    loadingView.layoutParams = params
    // The custom link view is attached under the key "other", and the loading overlay through
    // setLoadingView. build binds the configuration to this activity.
    return UnifyUiConfig.Builder().setLogoIconDrawable(getDrawable(R.mipmap.ic_launcher))
      .setLogoIconName(getString(R.string.app_name)).setNavigationTitle("").setHideNavigationBackIcon(false)
      .setHideNavigation(true).setStatusBarColor(Color.TRANSPARENT)
      .setStatusBarDarkColor(true).setNavigationHeight(50)
      .setNavigationIconDrawable(getDrawable(R.drawable.baseline_close_24))
      .setNavigationIconGravity(Gravity.RIGHT)
      .setSloganColor(Color.parseColor("#999999")).setSloganSize(12)
      .setMaskNumberDpSize(30)
      .setLoginBtnTextDpSize(16).setBackgroundImage("login_bg")
      .setLoginBtnBackgroundDrawable(
        getDrawable(R.drawable.login_button)
      ).setLoginBtnHeight(50)
      .setProtocolPageNavHeight(80)
      .setLoginBtnTextColor(Color.parseColor("#111111")).setPrivacyTextColor(
        Color.parseColor("#999999")
      ).setPrivacyProtocolColor(Color.parseColor("#111111")).setPrivacyDpSize(
        12
      )
      .setPrivacyState(false).setBackPressedAvailable(false)
      .setProtocolBackgroundImage("login_dialog_bg")
      .setPrivacyMarginLeft(20)
      .setPrivacyMarginRight(20)
      .setPrivacyBottomYOffset(40)
      .setCheckBoxGravity(Gravity.TOP)
      .setPrivacyCheckBoxWidth(20)
      .setPrivacyCheckBoxHeight(20)
      .setLoadingVisible(true)
      .setProtocolText(getString(R.string.yt_user_p))
      .setProtocolLink("https://app.example/protocol/useragreement/")
      .setProtocol2Text(getString(R.string.yt_p_z))
      .setProtocol2Link("https://app.example/protocol/")
      .setCheckedImageName("icon_radio_selected")
      .setUnCheckedImageName("icon_radio")
      .addCustomView(customView, "other", 0, null)
      .setLoadingView(loadingView)
      .build(this)
  }


  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Every permission result, whatever the request code or grants, continues with permissionResult.
    if (requestCode == this.requestCode) {
      permissionResult()
    } else {
      permissionResult()
    }
  }

  /**
   * Computes the system switch. It is stored as 1 when the response has code 200 with data, state
   * is 1, and androidSystem is either empty or null or names this build's channel with the current
   * version. Every other outcome, including an exception, stores 0.
   */
  private fun checkNetWorkAppState() {
    lifecycleScope.launch {
      try {
        val r = OtherRepository.systemSwitch()
        if (r.code == 200 && r.data != null) {
          var androidSystem = r.data?.androidSystem
          if (r.data!!.state == 1) {
            // The channel is read from the manifest meta-data key Market_CHANNEL.
            val channel = getMetaDataValue("Market_CHANNEL", App.context)
            if (androidSystem == "" || androidSystem == null) {
              PreferencesManager(App.context).setSystemSwitch(1)
              updateBg()
              return@launch
            }
            // The switch is on only for the "channel:version" entry matching this build
            if (channel != null && androidSystem.contains(channel)) {
              // Matching is by substring, and only the first matching entry is checked. For
              // example, with androidSystem "a:1.2.0,b:1.3.0" and channel "b", list is ["b:1.3.0"]
              // and the split gives ["b","1.3.0"], so version "1.3.0" stores 1 and version "1.2.0"
              // falls through to 0.
              val list = androidSystem.split(",").filter { it.contains(channel) }
              if (list.isNotEmpty()){
                val split = list[0].split(":")
                // The entry must contain exactly one colon, and its right-hand part must equal
                // versionName exactly.
                if (split.size == 2 && split[split.size - 1] == getAppVersion()) {
                  PreferencesManager(App.context).setSystemSwitch(1)
                  updateBg()
                  return@launch
                }
              }
            }
          }
        }
        PreferencesManager(App.context).setSystemSwitch(0)
        updateBg()
      } catch (e: Exception) {
        e.printStackTrace()
        PreferencesManager(App.context).setSystemSwitch(0)
        updateBg()
      }
    }
  }

  /**
   * Returns the installed package's versionName, or "1.0.0" when the package lookup throws
   * NameNotFoundException.
   */
  private fun getAppVersion(): String {
    return try {
      val packageInfo = packageManager.getPackageInfo(packageName, 0)
      packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      Log.e("VersionInfo", "Failed to get package info", e)
      "1.0.0"
    }
  }

  private fun updateBg() {}

  /**
   * Shows the test layout and wires its buttons. Each button sets the IM app ID, the TIM base URL
   * and the payment SDK environment, then reruns checkSingleDevice so the flow restarts with those
   * settings.
   */
  private fun test() {
    binding.testL.visibility = View.VISIBLE
    binding.setButton.setOnClickListener {
      var ip = binding.ipText.text.toString()
      // A host typed without a port gets ":8080" appended, so "host" becomes "host:8080".
      if (!ip.contains(":"))
        ip += ":8080"
      PreferencesManager(App.context).setIM_SdkAppID(1600034910)
      TIMPreferencesManager(App.context).setBaseUrl("http://$ip")
      // The isPay checkbox chooses the sandbox payment environment; unchecked means online.
      EnvUtils.setEnv(if (binding.isPay.isChecked) EnvUtils.EnvEnum.SANDBOX else EnvUtils.EnvEnum.ONLINE)
      checkSingleDevice()
    }
    binding.debugButton.setOnClickListener {
      PreferencesManager(App.context).setIM_SdkAppID(1600034910)
      TIMPreferencesManager(App.context).setBaseUrl("http://203.0.113.10:8080/")
      EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX)
      checkSingleDevice()
    }
    binding.releaseButton.setOnClickListener {
      PreferencesManager(App.context).setIM_SdkAppID(1600036244)
      TIMPreferencesManager(App.context).setBaseUrl("http://203.0.113.11:8080/")
      EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
      checkSingleDevice()
    }
    binding.debugPayButton1.setOnClickListener {
      PreferencesManager(App.context).setIM_SdkAppID(1600034910)
      TIMPreferencesManager(App.context).setBaseUrl("http://192.168.31.232:8080")
      EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
      checkSingleDevice()
    }
    binding.debugPayButton2.setOnClickListener {
      PreferencesManager(App.context).setIM_SdkAppID(1600034910)
      TIMPreferencesManager(App.context).setBaseUrl("http://192.168.31.232:8080")
      EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX)
      checkSingleDevice()
    }
    binding.debugPayButton3.setOnClickListener {
      PreferencesManager(App.context).setIM_SdkAppID(1600034910)
      TIMPreferencesManager(App.context).setBaseUrl("http://192.168.31.156:8080")
      EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
      checkSingleDevice()
    }
    binding.debugPayButton4.setOnClickListener {
      PreferencesManager(App.context).setIM_SdkAppID(1600034910)
      TIMPreferencesManager(App.context).setBaseUrl("http://192.168.31.156:8080")
      EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX)
      checkSingleDevice()
    }
  }
}
