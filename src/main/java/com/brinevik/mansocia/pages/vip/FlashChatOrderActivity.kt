/*
 * Shows the user's flash-chat orders as a paged, pull-to-refresh list and lets them buy flash-chat
 * time with Alipay or WeChat Pay. loadData collects paging data from FlashChatViewModel into the
 * adapter, and the adapter's load-state listener stops the refresh spinner and toggles the empty
 * view. A purchase goes through two dialogs, after which PayViewModel returns an order string.
 * Alipay runs on a worker thread and reports back through a Handler, while WeChat comes back
 * through onNewIntent with wxPayId and errCode. Both paths confirm the order with
 * queryFlashOrderStatus before reloading the list.
 */
package com.brinevik.mansocia.pages.vip

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.adapter.vip.FlashChatOrderPageAdapter
import com.brinevik.mansocia.databinding.ActivityFlashChatOrderBinding
import com.brinevik.mansocia.pages.BaseCompatActivity
import com.brinevik.mansocia.utils.PayResult
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.WX_Pay
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.PayViewModel
import com.brinevik.mansocia.viewmodel.vip.FlashChatViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.PayFlashChatDialog
import com.brinevik.mansocia.views.dialog.PayFlashDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlashChatOrderActivity : BaseCompatActivity(){

    lateinit var binding: ActivityFlashChatOrderBinding
    private val viewModel by lazy {
        ViewModelProvider(this)[FlashChatViewModel::class.java]
    }
    private val payViewModel by lazy {
        ViewModelProvider(this)[PayViewModel::class.java]
    }
    /**
     * One LoadingDialog instance serves the WeChat status check, the order request and the Alipay
     * status check, so only one of these should show it at a time.
     */
    val loadingDialog = LoadingDialog()

    val adapter = FlashChatOrderPageAdapter()

    /**
     * Set just before the payment request and read later by the Alipay result handler to pass to
     * queryFlashOrderStatus; the WeChat path does not read them.
     */
    var Amount = ""
    var Times = 0

    /**
     * Holds the running paging collection so loadData can cancel it before starting another.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        App.addActivity(this)
        binding = ActivityFlashChatOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.headerLayout.headerTitle.text = "闪聊全部订单"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh only restarts collection; the spinner is stopped by the load-state
        // listener below.
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData()
        }

        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }
        loadData()

        // Runs right after loadData, before any page has arrived, so with itemCount 0 the empty
        // layout shows at first.
        showEmpty()

        // Fires on every load-state change: a NotLoading refresh rechecks the empty view, and any
        // refresh state other than Loading (NotLoading or Error) ends the spinner.
        adapter.addLoadStateListener {
            // 监听加载状态，当数据为空时显示空视图
            if (it.refresh is LoadState.NotLoading) {
                showEmpty()
            }
            if (it.refresh !is LoadState.Loading) {
                binding.smartRefreshLayout.finishRefresh()
            }
        }

        binding.emptyFlashView.testButton.setOnClickListener {
            showPayFlashDialog()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing errCode extra defaults to 0, so in that case only a non-empty wxPayId decides
        // whether the status check runs.
        val wx_pay_id = intent.getStringExtra("wxPayId") ?: ""
        val errCode = intent.getIntExtra("errCode", 0)
        if (wx_pay_id.isNotEmpty() && errCode == 0) {
            loadingDialog.show(supportFragmentManager, "wx")
            //置空
            PreferencesManager(this).wxPayId = ""

            payViewModel.queryFlashOrderStatus(
                wx_pay_id,
                isWx = true
            ){b->
                if (b){
                    getString(R.string.pay_flash_s).showToast()
                    loadData()
                }else{
                    getString(R.string.pay_flash_f).showToast()
                }
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * The first dialog chooses money and times, the second chooses payWay; payWay 1 goes to Alipay
     * and any other value to WeChat.
     */
    private fun showPayFlashDialog(){
        val dialog = PayFlashChatDialog(object : PayFlashChatDialog.PayFlashChatListener{
            override fun pay(money: String, times: Int) {
                val dialog = PayFlashDialog(money,times,object : PayFlashDialog.DialogListener{
                    override fun pay(payWay: Int, money: String, times: Int) {
                        Amount = money
                        Times = times
                        loadingDialog.show(supportFragmentManager,"payFlash")
                        // An empty order string means the request failed; the loading dialog is
                        // dismissed once payment is handed off, not when it completes.
                        payViewModel.payAliPayFlashTimes(money, times, payWay) {
                            if (it.isNotEmpty()){
                                if (payWay == 1){
                                    try {
                                        // payV2 blocks until the Alipay flow ends, so it runs on a
                                        // new thread and its result map is posted as a Message to
                                        // handler, which was created on the main thread with the
                                        // activity.
                                        val payRunnable = Runnable {
                                            val alipay = PayTask(this@FlashChatOrderActivity)
                                            val result: Map<String, String> = alipay.payV2(it, true)
                                            val msg = Message()
                                            msg.what = SDK_PAY_FLAG
                                            msg.obj = result
                                            handler.sendMessage(msg)
                                        }

                                        val payThread = Thread(payRunnable)
                                        payThread.start()
                                    }catch (e: Exception){
                                        getString(R.string.flash_pay_fa).showToast()
                                    }
                                }else{
                                    // Both flags are written to preferences before WX_Pay.pay is
                                    // called with the order string.
                                    PreferencesManager(this@FlashChatOrderActivity).wxPxyIntentType = 3
                                    PreferencesManager(App.context).wxLoadingDialog = true
                                    WX_Pay.pay(it)
                                }
                            }else{
                                getString(R.string.p_agin).showToast()
                            }
                            loadingDialog.dismiss()
                        }
                    }
                })
                dialog.show(supportFragmentManager,"pay_Flash")
            }
        })
        dialog.show(supportFragmentManager,"open_flash_chat")
    }

    private val SDK_PAY_FLAG = 1
    /**
     * Handles only messages whose what equals SDK_PAY_FLAG; returning false lets Handler's own
     * handleMessage run too.
     */
    @SuppressLint("HandlerLeak")
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == SDK_PAY_FLAG) {
            val payResult =
                PayResult(msg.obj as Map<String, String>)
            /**
             * 同步返回的结果必须放置到服务端进行验证（建议使用服务端异步通知配置、
             * 或者使用客户端主动发起
             * 商户服务端再向支付宝发起一次查询确认）
             */
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Added with commitAllowingStateLoss because the result can arrive after the
                // activity's state was saved, when a normal commit would throw.
                supportFragmentManager.beginTransaction().add(loadingDialog, "pay").commitAllowingStateLoss()
                // The trade number from the parsed response is asserted non-null and sent with the
                // Amount and Times saved at purchase time.
                val out_trade_no = payResult.resultBean.alipay_trade_app_pay_response.out_trade_no
                payViewModel.queryFlashOrderStatus(out_trade_no!!,Amount,Times){b->
                    if (b){
                        // On success the view model's order data for the stored userId is
                        // refreshed as well as the paged list.
                        viewModel.queryOrders(PreferencesManager(this).userId)
                        loadData()
                        getString(R.string.pay_flash_s).showToast()
                    }else{
                        getString(R.string.pay_flash_f).showToast()
                    }
                    loadingDialog.dismissAllowingStateLoss()
                }
            } else {
                // Any status other than "9000" shows the failure toast without querying the order.
                getString(R.string.pay_flash_f).showToast()
            }
        }
        false
    })

    /**
     * Acts only when the empty layout is already visible or the adapter is empty. With itemCount
     * 0, ell and bll are shown; with itemCount 5 and ell visible, both are hidden; with itemCount
     * 5 and ell hidden, nothing changes. The progress bar is hidden whenever it acts.
     */
    private fun showEmpty(){
        if ((binding.emptyFlashView.ell.isVisible) || (adapter.itemCount <= 0)){
            binding.emptyFlashView.ell.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            binding.emptyFlashView.bll.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            binding.emptyFlashView.progressBar.visibility = View.GONE
        }
    }

    private fun loadData(){
        // Cancelling first keeps two collections from submitting to the same adapter; collect
        // keeps running for as long as the flow emits new PagingData.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getRepoUserPagingData(this@FlashChatOrderActivity).collect{
                // 直接将数据提交给 Adapter 更新 UI
                adapter.submitData(it)
            }

        }
    }
}
