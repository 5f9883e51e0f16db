/*
 * Shows a VIP membership screen: it loads the price tiers and the user profile through view
 * models, draws three tiers with optional discounts, lets the user pick a tier and pay, and gives
 * members privacy switches and a flash-chat claim. Data arrives through the LiveData observers in
 * initObserve. The user observer and the tier clicks call checkVipView, which restyles the header
 * and can rebind member or non-member listeners through initClickVip. Payment goes from
 * showVipDialog to PayViewModel for an order string, then either to the Alipay PayTask on a worker
 * thread, whose result returns through handler, or to WX_Pay, whose result arrives in onNewIntent.
 * Both paths confirm through queryVipOrderStatus before the VIP state changes, and isVip,
 * priceConfig and payVipConfig are shared across them.
 */
package com.brinevik.mansocia.pages.vip

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ActivityVipCenterBinding
import com.brinevik.mansocia.model.vip.VipPriceConfig
import com.brinevik.mansocia.service.HttpVipService
import com.brinevik.mansocia.utils.PayResult
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.WX_Pay
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.PayViewModel
import com.brinevik.mansocia.viewmodel.user.UserViewModel
import com.brinevik.mansocia.viewmodel.vip.VipPriceViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.PayVipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipCenterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVipCenterBinding

    /**
     * Each view model is created lazily on first use and scoped to this activity through
     * ViewModelProvider(this), so it survives configuration changes together with its LiveData.
     */
    private val viewModel: VipPriceViewModel by lazy {
        ViewModelProvider(this)[VipPriceViewModel::class.java]
    }

    private val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this)[PayViewModel::class.java]
    }


    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }

    /**
     * Set from PreferencesManager in onCreate and after a paid order. checkVipView reads it to
     * choose between the member and non-member layouts and listeners.
     */
    var isVip = false
    /**
     * Cached copy of the stored chat chance, refreshed only by updateFlashButton. The member
     * flash-chat click checks this cached value rather than reading preferences again.
     */
    private var chatChance = 0

    /**
     * Guards the switch listeners. It stays false until one second after the first member binding,
     * so checked-state changes made while the UI is being set up are not written back or sent to
     * the server.
     */
    private var initSetVip = false

    /**
     * Holds the last price list that passed the size check in the list observer.
     */
    private val list = arrayListOf<VipPriceConfig>()

    /**
     * One config per tier, filled by the list observer. priceConfig is the one currently selected.
     * It starts as the 12-month tier and is changed by the c1, c2 and c3 clicks.
     */
    private var monthPriceConfig = VipPriceConfig()
    private var yearPriceConfig = VipPriceConfig()
    private var quarterPriceConfig = VipPriceConfig()
    private var priceConfig = VipPriceConfig()

    /**
     * When the launching intent sets isOpenDialog, a loading dialog stays up until the price list
     * arrives, and then the pay dialog opens by itself.
     */
    private var isOpenDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityVipCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerLayout.headerTitle.text = getString(R.string.vip_center)

        // isVip must be read before initObserve, because the user observer calls checkVipView,
        // which branches on it.
        isVip = PreferencesManager(App.context).isVip
        isOpenDialog = intent.getBooleanExtra("isOpenDialog", false)
        if (isOpenDialog) {
            loadingDialog.show(supportFragmentManager, "vip")
        }
        initData()
        initClick()
        initObserve()
        // Runs after isVip is set, because the claimed style is chosen only for members.
        updateFlashButton()

    }

    /**
     * A single LoadingDialog instance is reused for every loading state on this screen, each time
     * shown under a different tag.
     */
    val loadingDialog = LoadingDialog()
    /**
     * Handles the result for the WX_Pay path when this activity is brought back with a new intent.
     * errCode defaults to 0 when it is absent, so an intent that carries only a non-empty wxPayId
     * still goes on to the order query.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val wxPayId = intent.getStringExtra("wxPayId")
        val errCode = intent.getIntExtra("errCode", 0)
        if (wxPayId != null && wxPayId.isNotEmpty() && errCode == 0) {
            loadingDialog.show(supportFragmentManager, "wx")
            // The stored wxPayId is cleared before the query starts, so the same id is not picked
            // up again later.
            PreferencesManager(this).wxPayId = ""
            payViewModel.queryVipOrderStatus(wxPayId, "", 0, true) {
                if (it) {
                    showToast(getString(R.string.pay_vip_s))
                    // isVip is re-read from preferences, not forced to true. Fetching the user
                    // again then triggers the user observer, which redraws the VIP views.
                    isVip = PreferencesManager(App.context).isVip
                    userViewModel.getUser(PreferencesManager(this).userId)
                } else {
                    showToast(getString(R.string.pay_vip_f))
                }
                loadingDialog.dismiss()
            }
        }


    }


    /**
     * Shows the claimed style only when the stored chance is 0 and the user is a VIP. A non-member
     * with 0 chances still sees the default button.
     */
    private fun updateFlashButton() {

        chatChance = PreferencesManager(this).getChatChance
        if (chatChance == 0 && isVip) {
            binding.getFlashChat.text = "本周已领取"
            binding.getFlashChat.setBackgroundResource(R.drawable.login_button_f_r)
        } else {
            binding.getFlashChat.setBackgroundResource(R.drawable.login_button_r)
            binding.getFlashChat.text = "领取"
        }
    }

    private fun initObserve() {
        // Every time the profile arrives, the name and avatar are refreshed and checkVipView runs
        // with listener rebinding, so this observer is the main entry point for the member or
        // non-member UI.
        userViewModel.user.observe(this) {
            binding.name.text = it.userName
            val options = BitmapTransitionOptions.withCrossFade()
            Glide.with(this).asBitmap().load(it.headerUrl).transition(options).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).placeholder(getDrawable(R.mipmap.de_header)).into(binding.headerIcon)
            checkVipView()
        }
        viewModel.getVipConfigSetSuccess().observe(this) {
            showToast(if (it) "设置成功" else "设置失败,请重新尝试")
        }
        // After a successful claim, the HttpVipService is started and the stored chance is set to
        // 0. Calling updateFlashButton then switches the button to the claimed style.
        viewModel.getVipFlashChatSuccess().observe(this) {
            if (it) {
                showToast("领取成功")
                startService(Intent(this, HttpVipService::class.java))
                PreferencesManager(App.context).getChatChance = 0
                updateFlashButton()
            } else {
                showToast("领取失败,请重新尝试")
            }
        }
        viewModel.getList().observe(this) {
            // The list is used only when it has exactly three entries. Each entry is matched by
            // its month string ("1", "12" or "3"), and entries with any other month are not shown.
            if (it.isNotEmpty() && it.size == 3) {
                list.clear()
                list.addAll(it)
                list.forEach { vipPriceConfig ->
                    if (vipPriceConfig.month == "1") {
                        binding.m3.text = vipPriceConfig.month + "个月"
                        binding.price3.text = vipPriceConfig.price.replace(".00", "")
                        // monthPriceConfig refers to the same object as the list entry, so the
                        // monthlyPrices change below also changes that entry in list.
                        monthPriceConfig = vipPriceConfig
                        // A discount of "0", "8" or "" leaves the server price as it is. Any other
                        // value replaces the displayed price with an integer result. For example,
                        // discount "5" gives 5*20/10 = 10, and "7" gives 14.
                        if (vipPriceConfig.discount != "0" && vipPriceConfig.discount != "8" && vipPriceConfig.discount != "") {
                            binding.monthlyDistance3.visibility = View.VISIBLE
                            binding.monthlyDistance3.text = "限时" + vipPriceConfig.discount + "折"
                            // The multiplication happens before the integer division, so a
                            // single-digit discount gives an exact whole number here.
                            val ds = vipPriceConfig.discount.toInt() * 20 / 10
                            binding.price3.text = ds.toString()
                            monthPriceConfig.monthlyPrices = ds.toString()
                        }
                    }
                    if (vipPriceConfig.month == "12") {
                        binding.m1.text = vipPriceConfig.month + "个月"
                        binding.price1.text = vipPriceConfig.price.replace(".00", "")
                        // replace(".00") runs before replace(".0"). For example, "30.00" becomes
                        // "30" and "10.0" becomes "10".
                        binding.monthlyPrices1.text =
                            "¥" + vipPriceConfig.monthlyPrices.replace(".00", "").replace(".0", "") + "元/月"
                        yearPriceConfig = vipPriceConfig
                        // The 12-month tier becomes the default selection each time the list
                        // arrives, whatever tier the user picked before.
                        priceConfig = yearPriceConfig
                        if (vipPriceConfig.discount != "0" && vipPriceConfig.discount != "8" && vipPriceConfig.discount != "") {
                            binding.monthlyDistance1.visibility = View.VISIBLE
                            binding.monthlyDistance1.text = "限时" + vipPriceConfig.discount + "折"
                            // Example: discount "5" gives 5*240/10 = 120 as the price. The monthly
                            // figure is then 120/12 formatted as "10.0", and that string is also
                            // stored in yearPriceConfig.monthlyPrices.
                            val ds = vipPriceConfig.discount.toInt() * 240 / 10
                            binding.monthlyPrices1.text =
                                "¥" + String.format("%.1f", ds.toFloat() / 12) + "元/月"
                            binding.price1.text = ds.toString()
                            yearPriceConfig.monthlyPrices = String.format("%.1f", ds.toFloat() / 12)
                            priceConfig = yearPriceConfig
                        }

                        // The false argument refreshes only the header and the pay-button text
                        // with the new default price. It does not rebind the member or non-member
                        // listeners.
                        checkVipView(false)
                    }
                    if (vipPriceConfig.month == "3") {
                        binding.m2.text = vipPriceConfig.month + "个月"
                        binding.price2.text = vipPriceConfig.price.replace(".00", "")
                        binding.monthlyPrices2.text =
                            "¥" + vipPriceConfig.monthlyPrices.replace(".00", "").replace(".0", "") + "元/月"
                        quarterPriceConfig = vipPriceConfig
                        if (vipPriceConfig.discount != "0" && vipPriceConfig.discount != "8" && vipPriceConfig.discount != "") {
                            binding.monthlyDistance2.visibility = View.VISIBLE
                            binding.monthlyDistance2.text = "限时" + vipPriceConfig.discount + "折"
                            // Example: discount "5" gives 5*60/10 = 30 as the price. The monthly
                            // figure is 30/3 formatted as "10.0".
                            val ds = vipPriceConfig.discount.toInt() * 60 / 10
                            binding.monthlyPrices2.text =
                                "¥" + String.format("%.1f", ds.toFloat() / 3) + "元/月"
                            binding.price2.text = ds.toString()
                            quarterPriceConfig.monthlyPrices = String.format("%.1f", ds.toFloat() / 3)
                        }
                    }

                }
                // The automatic dialog opens on every list emission that passes the size check
                // while isOpenDialog is true, because the flag is never cleared.
                if (isOpenDialog) {
                    loadingDialog.dismiss()
                    showVipDialog(true)
                }
            }

        }
    }

    /**
     * Both requests are asynchronous. Their results come back through the observers registered in
     * initObserve.
     */
    private fun initData() {

        viewModel.getVipPriceConfig()
        userViewModel.getUser(PreferencesManager(this).userId)
    }

    private fun initClick() {
        binding.payButton.setOnClickListener {
            showVipDialog(isVip)
        }
        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }
        // c1, c2 and c3 select the 12-month, 3-month and 1-month tiers. Only the selected tier's
        // background is visible, and checkVipView then updates the pay-button price and rebinds
        // the listeners.
        binding.c1.setOnClickListener {
            binding.c1bg.visibility = View.VISIBLE
            binding.c2bg.visibility = View.GONE
            binding.c3bg.visibility = View.GONE
            priceConfig = yearPriceConfig
            checkVipView()
        }
        binding.c2.setOnClickListener {
            binding.c1bg.visibility = View.GONE
            binding.c2bg.visibility = View.VISIBLE
            binding.c3bg.visibility = View.GONE
            priceConfig = quarterPriceConfig
            checkVipView()
        }
        binding.c3.setOnClickListener {
            binding.c1bg.visibility = View.GONE
            binding.c2bg.visibility = View.GONE
            binding.c3bg.visibility = View.VISIBLE
            priceConfig = monthPriceConfig
            checkVipView()
        }

    }


    /**
     * Sends all three privacy flags from preferences together, so each switch change pushes the
     * full current set. The result comes back through getVipConfigSetSuccess.
     */
    private fun setVipConfig() {
        viewModel.vipConfigSet(
            PreferencesManager(this).hideTimeStatus,
            PreferencesManager(this).hideLocationStatus,
            PreferencesManager(this).readOrNot,
        )
    }

    /**
     * Rebinds the listeners each time checkVipView runs with updateVipInfo. Members get working
     * switches that are loaded from the stored 0/1 flags and written back on change. Non-members
     * get locked placeholders whose clicks open the pay dialog.
     */
    private fun initClickVip() {
        if (isVip) {
            binding.yinsiSwitchButtonL.visibility = View.GONE
            binding.dwSwitchButtonL.visibility = View.GONE
            binding.yinsiSwitchButton.visibility = View.VISIBLE
            binding.dwSwitchButton.visibility = View.VISIBLE
            val sBoolean = PreferencesManager(this).hideTimeStatus == 1
            val dwBoolean = PreferencesManager(this).hideLocationStatus == 1
            val chatBoolean = PreferencesManager(this).readOrNot == 1
            binding.yinsiSwitchButton.isChecked = sBoolean
            binding.dwSwitchButton.isChecked = dwBoolean
            binding.chatSwitchButton.isChecked = chatBoolean
            // The stored read-receipt flag is passed to the chat SDK preferences on every member
            // binding, not only when the switch changes.
            TIMPreferencesManager(App.context).setMessageReadReceipt(chatBoolean)
            binding.yinsiSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                if (!initSetVip) return@setOnCheckedChangeListener
                PreferencesManager(this).hideTimeStatus = if (isChecked) 1 else 0
                setVipConfig()
            }
            binding.dwSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                if (!initSetVip) return@setOnCheckedChangeListener
                PreferencesManager(this).hideLocationStatus = if (isChecked) 1 else 0
                setVipConfig()
            }
            binding.chatSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                if (!initSetVip) return@setOnCheckedChangeListener
                PreferencesManager(this).readOrNot = if (isChecked) 1 else 0
                TIMPreferencesManager(App.context).setMessageReadReceipt(isChecked)
                setVipConfig()
            }
            binding.getFlashChat.setOnClickListener {
                // Uses the cached chatChance, so a claim made elsewhere is reflected here only
                // after updateFlashButton runs.
                if (chatChance == 0) {
                    showToast("本周已领取")
                    return@setOnClickListener
                }
                viewModel.vipFlashChat()
            }
            // Switch changes only take effect after a short delay
            lifecycleScope.launch(Dispatchers.IO) {
                // initSetVip is never set back to false. A later rebinding within the same
                // activity therefore does not guard the switches again.
                delay(1000)
                initSetVip = true
            }

        } else {
            // For non-members, the flash-chat button, the locked switches and the chat switch open
            // the dialog with isView true, while smallButton opens it with false.
            binding.getFlashChat.setOnClickListener {
                showVipDialog(true)
            }
            binding.yinsiSwitchButtonL.visibility = View.VISIBLE
            binding.dwSwitchButtonL.visibility = View.VISIBLE
            binding.yinsiSwitchButton.visibility = View.GONE
            binding.dwSwitchButton.visibility = View.GONE
            binding.yinsiSwitchButtonL.setOnClickListener {
                showVipDialog(true)
            }
            binding.dwSwitchButtonL.setOnClickListener {
                showVipDialog(true)
            }
            binding.chatSwitchButton.setOnClickListener {
                showVipDialog(true)
            }
            binding.smallButton.setOnClickListener {
                showVipDialog(false)
            }
        }
    }

    /**
     * Opens PayVipDialog for the current priceConfig. In the pay callback, type 1 goes to Alipay
     * and any other type goes to WX_Pay. An empty order string from payAliPayVip shows a retry
     * toast.
     */
    private fun showVipDialog(isView: Boolean) {
        val dialog = PayVipDialog(isView, priceConfig, object : PayVipDialog.DialogListener {
            override fun pay(priceConfig: VipPriceConfig, type: Int) {
                loadingDialog.show(supportFragmentManager, "payVip")
                // Kept in a field so that handler can read the price and month of this order after
                // the Alipay result comes back.
                payVipConfig = priceConfig
                payViewModel.payAliPayVip(priceConfig.price, priceConfig.month.toInt(), type) {
                    if (it.isNotEmpty()) {
                        if (type == 1) {
                            // payV2 is called on a new thread, and its result map is sent as a
                            // Message to the main-looper handler, so that all UI work happens on
                            // the main thread.
                            val payRunnable = Runnable {
                                val alipay = PayTask(this@VipCenterActivity)
                                val result = alipay.payV2(it, true)
                                val msg = Message()
                                msg.what = sdkPayCode
                                msg.obj = result
                                handler.sendMessage(msg)
                            }
                            val payThread = Thread(payRunnable)
                            payThread.start()
                        } else {
                            // These flags are stored before WX_Pay.pay is called. The payment
                            // result then comes back to this activity through onNewIntent.
                            PreferencesManager(this@VipCenterActivity).wxPxyIntentType =
                                1
                            PreferencesManager(App.context).wxLoadingDialog = true
                            WX_Pay.pay(it)
                        }
                    } else {
                        showToast(getString(R.string.p_agin))
                    }
                    // The loading dialog is dismissed as soon as the payment is started, not when
                    // the payment result arrives.
                    loadingDialog.dismiss()
                }

            }
        })
        dialog.show(supportFragmentManager, "vip")
    }

    var payVipConfig = VipPriceConfig()
    val sdkPayCode = 1

    // Receives the Alipay SDK result posted from the payment thread
    val handler = Handler(Looper.getMainLooper()) {
        if (it.what == sdkPayCode) {
            val payResult = it.obj as Map<String, String>
            val payResult2 = PayResult(payResult)
            val resultStatus = payResult2.resultStatus
            // Only resultStatus "9000" goes on to confirm the order with its out_trade_no. Any
            // other status shows the failure toast without querying the order.
            if (TextUtils.equals(resultStatus, "9000")) {
                loadingDialog.show(supportFragmentManager, "pay")
                payViewModel.queryVipOrderStatus(
                    payResult2.resultBean.alipay_trade_app_pay_response.out_trade_no!!,
                    payVipConfig.price,
                    payVipConfig.month.toInt()
                ) {
                    if (it) {
                        // Here isVip is set directly to true, while onNewIntent re-reads it from
                        // preferences. The view refresh and the success toast run three seconds
                        // later through delayedUiExecution.
                        isVip = true
                        delayedUiExecution {
                            checkVipView()
                            showToast(getString(R.string.pay_vip_s))
                        }
                    } else {
                        showToast(getString(R.string.pay_vip_f))
                    }
                    loadingDialog.dismiss()
                }
            } else {
                showToast(getString(R.string.pay_vip_f))
            }
        }
        false

    }

    /**
     * Posts the runnable to the main looper after 3000 ms, using a new Handler for each call.
     */
    fun delayedUiExecution(runnable: Runnable) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed(runnable, 3000)
    }

    /**
     * Switches the header, background and texts between the member and non-member styles. Passing
     * updateVipInfo as false skips initClickVip, so the listeners stay as they are.
     */
    private fun checkVipView(updateVipInfo: Boolean = true) {
        binding.vipPd.visibility = if (!isVip) View.VISIBLE else View.GONE
        binding.vipPrice.visibility = if (!isVip) View.VISIBLE else View.GONE
        binding.smallButton.visibility = if (!isVip) View.VISIBLE else View.GONE
        if (isVip) {
            binding.main.setBackgroundResource(R.drawable.vip_center_bg)
            binding.name.setTextColor(getColor(R.color.ff732F06))
            binding.vipTime.setTextColor(getColor(R.color.ff732F06))
            binding.vipDe.setTextColor(getColor(R.color.ff732F06))
            binding.payButton.setText(R.string.go_pay)
            val vipExpirationTime = PreferencesManager(this).vipExpirationTime
            // Only the first ten characters of the stored expiry string are shown. A string of ten
            // characters or fewer shows nothing.
            if (vipExpirationTime.length > 10) {
                binding.vipTime.text = getString(R.string.vip_from_time, vipExpirationTime.substring(0, 10))
            } else {
                binding.vipTime.text = ""
            }
            binding.vipDe.setText(R.string.vip_one_fl_30)
            binding.vipIcon.setImageResource(R.mipmap.vip_l)
            binding.vipBg.setImageResource(R.mipmap.vip_l_bg)

        } else {
            binding.main.setBackgroundResource(R.color.F5F5F5)
            binding.name.setTextColor(getColor(R.color.f111111))
            binding.vipTime.setTextColor(getColor(R.color.f111111))
            binding.vipDe.setTextColor(getColor(R.color.f999999))
            // Non-members see the selected tier's monthlyPrices in the pay button, with ".00" and
            // ".0" removed in the same way as in the list observer.
            binding.payButton.text =
                getString(R.string.pay_vip_button_ste, priceConfig.monthlyPrices.replace(".00", "").replace(".0", ""))
            binding.vipTime.setText(R.string.you_not_vip)
            binding.vipDe.setText(R.string.to_vip_more_fun)
            binding.vipIcon.setImageResource(R.mipmap.vip_n)
            binding.vipBg.setImageResource(R.mipmap.vip_n_bg)
        }
        if (updateVipInfo) {
            initClickVip()
        }
    }


}
