package com.brinevik.mansocia.pages

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.igexin.sdk.PushManager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.umeng.socialize.tracker.TrackerManager
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.HttpUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.databinding.ActivityMainBinding
import com.brinevik.mansocia.pages.message.NotificationsFragment
import com.brinevik.mansocia.pages.mine.DashboardFragment
import com.brinevik.mansocia.pages.mine.NewDashboardFragment
import com.brinevik.mansocia.pages.mine.set.AboutActivity
import com.brinevik.mansocia.pages.mine.set.SetActivity
import com.brinevik.mansocia.pages.nearby.HomeFragment
import com.brinevik.mansocia.pages.vip.FlashCenterActivity
import com.brinevik.mansocia.pages.vip.VipCenterActivity
import com.brinevik.mansocia.service.CheckUserInfoService
import com.brinevik.mansocia.service.HttpFlashChatService
import com.brinevik.mansocia.service.HttpSystemMessageService
import com.brinevik.mansocia.service.HttpVipService
import com.brinevik.mansocia.service.LocationService
import com.brinevik.mansocia.service.MessageUserService
import com.brinevik.mansocia.service.SetChatUserFullInfoService
import com.brinevik.mansocia.service.SystemStateService
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.MainViewModel
import com.brinevik.mansocia.viewmodel.message.MessageUserViewModel
import com.brinevik.mansocia.views.dialog.ExitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger

class MainActivity : BaseCompatActivity(), DashboardFragment.IDashboardFragmentDrawer {


    private lateinit var binding: ActivityMainBinding

    internal val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    private val messageViewModel: MessageUserViewModel by lazy {
        ViewModelProvider(this)[MessageUserViewModel::class.java]
    }


    private val home: HomeFragment by lazy {
        HomeFragment()
    }
    private val message: NotificationsFragment by lazy {
        NotificationsFragment()
    }
    private val mine: NewDashboardFragment by lazy {
        NewDashboardFragment()
    }
    private val fragments = arrayListOf<Fragment>(home, message, mine)

    private var mFragment = 0
    private var toFragment = 0

    private lateinit var transaction: FragmentTransaction
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        isMain = true
        App.finishAllActivity()
        App.addActivity(this)
        init()
        drawInit()
        observe()
        setNotificationPermission()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("isHome", false)) {
            binding.navView.findViewById<View>(R.id.navigation_home).performClick();
        }
    }

    /**
     * 初始化
     */
    private fun init() {
        PreferencesManager(this).UMID = TrackerManager.getUMID(App.context) ?: ""
        if (systemSwitch) {
            binding.drawerView.vipButton.visibility = View.GONE
            binding.drawerView.toFlashChat.visibility = View.GONE
        }
        binding.navView.itemIconTintList = null
        // After a rotation Android has put back the tabs it had: they take the new ones' places,
        // the one that was shown stays shown, and no second home is added.
        for (restored in supportFragmentManager.fragments) {
            val tab = fragments.indexOfFirst { it.javaClass == restored.javaClass }
            if (tab >= 0) { fragments[tab] = restored; if (!restored.isHidden) mFragment = tab }
        }
        if (!fragments[0].isAdded) transaction = supportFragmentManager.beginTransaction().apply {
            add(R.id.nav_host_fragment_activity_main, home).show(home).commit()
        }
        binding.navView.setOnItemSelectedListener {
            transaction = supportFragmentManager.beginTransaction()
            when (it.itemId) {
                R.id.navigation_home -> {
                    toFragment = 0
                    switchFragment(transaction)
                    mFragment = 0
                }
                R.id.navigation_dashboard -> {

                    toFragment = 2
                    switchFragment(transaction)
                    mFragment = 2
                }
                R.id.navigation_notifications -> {
                    toFragment = 1
                    switchFragment(transaction)
                    mFragment = 1
                }
            }
            true
        }
        this.startService(Intent(this, MessageUserService::class.java))
        this.startService(Intent(this, LocationService::class.java))
        this.startService(Intent(this, CheckUserInfoService::class.java))
        lifecycleScope.launch {

            try {
                val clientId = PushManager.getInstance().getClientid(this@MainActivity) ?: ""
                HttpUserRepository.updateCid(clientId)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 平滑切换fragment
     */
    private fun switchFragment(transaction: FragmentTransaction) {
        val fragment = fragments[mFragment]
        val toFragment = fragments[toFragment]
        if (mFragment == this.toFragment) {
            return
        }
        if (fragment.isAdded) {
            if (toFragment.isAdded) {
                transaction.hide(fragment).show(toFragment).commit()
            } else {
                transaction.add(
                    R.id.nav_host_fragment_activity_main, toFragment
                ).hide(fragment).show(toFragment).commit()
            }
        } else {
            if (toFragment.isAdded) {
                transaction.add(R.id.nav_host_fragment_activity_main, fragment)
                    .hide(fragment).show(toFragment).commit()
            } else {
                transaction.add(R.id.nav_host_fragment_activity_main, fragment)
                    .add(R.id.nav_host_fragment_activity_main, toFragment)
                    .hide(fragment).show(toFragment).commit()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        startService(Intent(this, SystemStateService::class.java))
    }

    override fun onResume() {
        super.onResume()
        startService(Intent(this, HttpFlashChatService::class.java))
        startService(Intent(this, HttpVipService::class.java))
        startService(Intent(this, HttpSystemMessageService::class.java))
        startService(Intent(this, SystemStateService::class.java))
        updateVipView()
        if (!TUILogin.isUserLogined()) {
            lifecycleScope.launch {
                UserManager.getUser()?.let {

                    TUILogin.login(
                        App.context,
                        PreferencesManager(App.context).IM_SdkAppID,
                        PreferencesManager(App.context).userId,
                        PreferencesManager(App.context).userSig,
                        object : TUICallback() {
                            override fun onSuccess() {
                                val intent =
                                    Intent(App.context, SetChatUserFullInfoService::class.java)
                                intent.putExtra("chatName", it.userName)
                                intent.putExtra("faceUrl", it.headerUrl)
                                App.context.startService(intent)
                                PreferencesManager(App.context).chatIsLogin = true
                            }

                            override fun onError(errorCode: Int, errorMessage: String?) {
                                PreferencesManager(App.context).chatIsLogin = false
                            }
                        })
                }
            }
        }
    }

    private fun drawInit() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerView.exitAPP.setOnClickListener {
            ExitDialog("", object : ExitDialog.ExitDialogListener {
                override fun agree() {
                    viewModel.deleteAppData(this@MainActivity)
                    startActivity(Intent(this@MainActivity, StartPageActivity::class.java))
                    finish()
                }

            }).show(supportFragmentManager, "exit")
        }
        binding.drawerView.ys.setOnClickListener {
            toYs()
        }
        binding.drawerView.ys2.setOnClickListener {
            toYs()
        }
        binding.drawerView.about.setOnClickListener {
            startActivity(
                Intent(
                    this@MainActivity,
                    AboutActivity::class.java
                )
            )
        }
        binding.drawerView.setButton.setOnClickListener {
            startActivity(Intent(this@MainActivity, SetActivity::class.java))
        }
        binding.drawerView.vipButton.setOnClickListener {
            startActivity(
                Intent(
                    this@MainActivity,
                    VipCenterActivity::class.java
                )
            )
        }
        binding.drawerView.invitationButton.setOnClickListener {
            "即将开放".showToast()
        }
        binding.drawerView.broHistoryButton.setOnClickListener {
            "即将开放".showToast()
        }
        binding.drawerView.appServiceButton.setOnClickListener {
            "即将开放".showToast()
        }
        binding.drawerView.onlineServiceButton.setOnClickListener {
            if (PreferencesManager(App.context).chatIsLogin) {
                val application = AppGlobals.application
                val intent =
                    Intent(application, TUIC2CChatActivity::class.java)
                intent.putExtra("chatId", "@customer_service_account")
                intent.putExtra("chatType", 1)
                intent.putExtra("chatPinned", false)
                intent.putExtra("faceUrl", "")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(intent)
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val user = UserManager.getUser()
                    TUILogin.login(
                        App.context,
                        PreferencesManager(App.context).IM_SdkAppID,
                        PreferencesManager(App.context).userId,
                        PreferencesManager(App.context).userSig,
                        object : TUICallback() {
                            override fun onSuccess() {
                                PreferencesManager(App.context).chatIsLogin = true
                                val intent =
                                    Intent(App.context, SetChatUserFullInfoService::class.java)
                                intent.putExtra("chatName", user?.userName)
                                intent.putExtra("faceUrl", user?.headerUrl)
                                App.context.startService(intent)
                                if (PreferencesManager(App.context).chatIsLogin) {
                                    val application = AppGlobals.application
                                    val intent =
                                        Intent(
                                            application,
                                            TUIC2CChatActivity::class.java
                                        )
                                    intent.putExtra("chatId", "@customer_service_account")
                                    intent.putExtra("chatType", 1)
                                    intent.putExtra("chatPinned", false)
                                    intent.putExtra("faceUrl", "")
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    application.startActivity(intent)
                                } else
                                    "网络异常".showToast()
                            }

                            override fun onError(errorCode: Int, errorMessage: String?) {
                                "网络异常".showToast()
                            }
                        })
                }
            }
        }
        binding.drawerView.toFlashChat.setOnClickListener {
            if (!systemSwitch) {
                startActivity(Intent(this, FlashCenterActivity::class.java))
            }
        }
        updateVipView()
    }

    private fun updateVipView() {
        PreferencesManager(this).isVip.also { isVip ->
            binding.drawerView.vipTitle.setTextColor(getColor(if (isVip) R.color.ff732F06 else R.color.f111111))
            binding.drawerView.vip.setImageResource(if (isVip) R.mipmap.vip_l else R.mipmap.vip_n)
            binding.drawerView.vipBg.setImageResource(if (isVip) R.mipmap.vip_l_bg else R.mipmap.vip_n_bg)
        }
    }

    private fun observe() {
        val viewById =
            (binding.navView.getChildAt(0) as BottomNavigationMenuView).getChildAt(1) as BottomNavigationItemView
        val orCreateBadge = binding.navView.getOrCreateBadge(R.id.navigation_notifications)
        messageViewModel.messageUnRead.observe(this) { messageNum ->
            orCreateBadge.apply {
                if (messageNum > 0) {
                    isVisible = true
                    backgroundColor = 0xFFFF0000.toInt()
                    badgeTextColor = Color.WHITE
                    number = messageNum
                    isVisible = true
                    maxCharacterCount = 3
                    verticalOffset = 20
                    horizontalOffset = 30
                } else {
                    isVisible = false
                }
            }
            val messageAll = messageNum + PreferencesManager(this@MainActivity).appBadge
            if (messageAll > 0) {
                ShortcutBadger.applyCount(this@MainActivity, messageAll)
            } else {
                ShortcutBadger.removeCount(this@MainActivity)
                PreferencesManager(this@MainActivity).appBadge = 0
            }
        }
    }


    override fun open() {
        binding.drawerLayout.openDrawer(Gravity.START, false)
    }

    private fun toYs() {
        startActivity(
            Intent(
                this@MainActivity,
                WebViewActivity::class.java
            ).apply {
                putExtra("title", "隐私政策")
                putExtra("url", "https://social-portal.example/protocol/")
            })
    }

}
