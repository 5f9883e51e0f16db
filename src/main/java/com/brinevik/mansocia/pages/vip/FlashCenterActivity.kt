/*
 * Runs the flash-chat purchase and activation screen. onCreate inflates the binding, wires clicks,
 * attaches observers and requests the price config, in that order. A purchase goes through two
 * chained dialogs and then payViewModel. Pay way 1 runs PayTask on a worker thread and posts its
 * result to handler; the other way calls WX_Pay and comes back through onNewIntent. Both paths
 * confirm the order with queryFlashOrderStatus, and fTopView then redraws the remaining-count card
 * from PreferencesManager and reloads orders. Opening a session stores an expiration 30 minutes
 * ahead, and getOpenFlashChat compares it with now to lock the open button.
 */
package com.brinevik.mansocia.pages.vip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.adapter.vip.FlashChatOrderAdapter
import com.brinevik.mansocia.databinding.ActivityFlashCenterBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder
import com.brinevik.mansocia.pages.BaseCompatActivity
import com.brinevik.mansocia.pages.WebViewActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PayResult
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.WX_Pay
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.PayViewModel
import com.brinevik.mansocia.viewmodel.vip.FlashChatPriceViewModel
import com.brinevik.mansocia.viewmodel.vip.FlashChatViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.OpenFlashChatDialog
import com.brinevik.mansocia.views.dialog.PayFlashChatDialog
import com.brinevik.mansocia.views.dialog.PayFlashDialog
import java.time.LocalDateTime
import java.time.ZoneId

class FlashCenterActivity : BaseCompatActivity() {
    /**
     * Remaining chat count that fTopView last read from PreferencesManager; it decides which top
     * card is shown.
     */
    private var chatTimes = 0
    /**
     * Mirrors the agreement checkbox. Tapping the text only ever sets it to true, while unchecking
     * the box sets it back to false.
     */
    private var isAgree = false
    private lateinit var binding: ActivityFlashCenterBinding
    internal val viewModel: FlashChatViewModel by lazy {
        ViewModelProvider(this).get(FlashChatViewModel::class.java)
    }

    private val cViewModel: FlashChatPriceViewModel by lazy {
        ViewModelProvider(this).get(FlashChatPriceViewModel::class.java)
    }

    internal val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }

    /**
     * The adapter holds this same list instance, so the observer must change it in place with
     * clear and addAll; assigning a new list would leave the adapter showing stale rows.
     */
    private var flashChatOrders = ArrayList<FlashChatTimeOrder>()
    private val adapter = FlashChatOrderAdapter(flashChatOrders)
    internal val loadingDialog = LoadingDialog()

    /**
     * Set just before openFlashChat2 so the status observer reacts only to an open the user
     * started here; the observer clears it after handling one result.
     */
    internal var isClickOpen = false
    /**
     * Amount and Times hold the pending purchase. They are captured when the pay way is chosen and
     * read later by handler, after the SDK result arrives on another thread.
     */
    internal var Amount = ""
    internal var Times = 0

    internal val SDK_PAY_FLAG = 1
    /**
     * Built while the activity is constructed on the main thread, so callbacks run there and can
     * touch views and dialogs. Returning false leaves the message unconsumed by this callback.
     */
    internal val handler: Handler =
        Handler { msg: Message ->
            if (msg.what == SDK_PAY_FLAG) {
                // payV2 returns a map, which PayResult wraps to expose resultStatus and the parsed
                // response bean.
                val result = PayResult(msg.obj as Map<String, String>)

                // Only status "9000" goes on to server confirmation with the captured Amount and
                // Times. Every other status shows the failure toast and sends no query.
                if (TextUtils.equals(result.resultStatus, "9000")) {
                    loadingDialog.show(supportFragmentManager, "pay")
                    val orderNo = result.resultBean.alipay_trade_app_pay_response.out_trade_no
                    payViewModel.queryFlashOrderStatus(orderNo!!, Amount, Times) {
                        if (it) {
                            fTopView()
                            showToast(getString(R.string.pay_flash_s))
                        } else {
                            showToast(getString(R.string.pay_flash_f))
                        }
                        loadingDialog.dismiss()
                    }
                } else {
                    showToast(getString(R.string.pay_flash_f))
                }
            }
            false
        }

    /**
     * The binding must be inflated and set before the init calls, because each of them touches
     * binding. initView also calls fTopView, which loads orders through viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        App.addActivity(this)
        binding = ActivityFlashCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        initView()
        initClick()
        initObserve()
        initQuest()
    }


    /**
     * Arrives here when the WX_Pay flow returns with wxPayId and errCode. A missing errCode
     * defaults to 0, so only an empty or missing id skips the query.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val orderNo = intent.getStringExtra("wxPayId")
        val errCode = intent.getIntExtra("errCode", 0)
        if (!orderNo.isNullOrEmpty() && errCode == 0) {
            loadingDialog.show(supportFragmentManager, "wx")
            // The stored wxPayId is cleared before the query. It gets empty amount, zero times and
            // a true flag instead of the captured Amount and Times.
            PreferencesManager(this).wxPayId = ""
            payViewModel.queryFlashOrderStatus(orderNo, "", 0,true) {
                if (it) {
                    showToast(getString(R.string.pay_flash_s))
                    fTopView()
                } else {
                    showToast(getString(R.string.pay_flash_f))
                }
                loadingDialog.dismiss()
            }
        }
    }

    private fun initQuest() {
        // The response is delivered through cViewModel.getList, which fills the three price tiles.
        cViewModel.getFlashChatPriceConfig()
    }

    private fun initObserve() {
        // Replaces the order rows on each emission. The empty-state views show only for an empty
        // list, and the progress bar is hidden after every delivery.
        viewModel.getList().observe(this) { ds ->
            flashChatOrders.apply {
                clear()
                addAll(ds)
            }
            adapter.notifyDataSetChanged()
            binding.emptyFlashView.ell.visibility = if (ds.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyFlashView.bll.visibility = if (ds.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyFlashView.progressBar.visibility = View.GONE
        }

        cViewModel.getList().observe(this) { ds ->
            if (ds.isNotEmpty()) {
                // Labels are filled only when exactly three tiers arrive; any other size leaves
                // them unchanged. The replace removes ".00" wherever it appears, so "12.00"
                // becomes "12元/次" and "12.50" stays as it is.
                if (ds.size == 3) {
                    binding.n1.text = ds[0].chatTimes.toString()
                    binding.p1.text = ds[0].priceOfOnce.replace(".00", "") + "元/次"
                    binding.n2.text = ds[1].chatTimes.toString()
                    binding.p2.text = ds[1].priceOfOnce.replace(".00", "") + "元/次"
                    binding.n3.text = ds[2].chatTimes.toString()
                    binding.p3.text = ds[2].priceOfOnce.replace(".00", "") + "元/次"
                }
            }
        }

        viewModel.openFlashChat2Status.observe(this) {
            loadingDialog.dismiss()
            if (isClickOpen) {
                // A false status only resets isClickOpen and leaves the button enabled.
                if (it) {
                    binding.openFlashChatButton.text = "闪聊中"
                    binding.openFlashChatButton.isEnabled = false
                    binding.openFlashChatButton.setTextColor(getColor(R.color.f999999))

                    // Flash chat stays open for 30 minutes from now
                    val milli = LocalDateTime.now()
                        .plusMinutes(30)
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
                    // Example: opened at 10:00 local time, so the stored epoch millis mark 10:30.
                    // getOpenFlashChat stays positive until then.
                    PreferencesManager(App.context).chatOpenExpirationTime = milli

                    val manager = PreferencesManager(this)
                    // The count is decremented locally instead of being refetched, so the fTopView
                    // call below shows the new value at once.
                    manager.chatTimes = manager.chatTimes.minus(1)

                    fTopView()
                }
                isClickOpen = false
            }
        }

    }

    private fun initClick() {
        binding.xyT.setOnClickListener {
            if (!isAgree) {
                isAgree = true
                binding.xyC.isChecked = isAgree
            }
        }
        binding.xyC.setOnCheckedChangeListener { _, isChecked ->
            isAgree = isChecked
        }

        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }

        binding.payFLashChatButton.setOnClickListener {
            showPayFlashDialog()
        }

        binding.openFlashChatButton1.setOnClickListener {
            showPayFlashDialog()
        }
        binding.emptyFlashView.testButton.setOnClickListener {
            showPayFlashDialog()
        }

        binding.openFlashChatButton.setOnClickListener {
            // A positive remainder means a session opened earlier has not reached its stored
            // expiration yet.
            if (getOpenFlashChat() > 0) {
                showToast(getString(R.string.flashing))
                return@setOnClickListener
            }

            OpenFlashChatDialog(object : OpenFlashChatDialog.DialogListener {
                override fun open() {
                    loadingDialog.show(supportFragmentManager, "openFlashChat2")
                    isClickOpen = true
                    // Sends the user id and chatTimeId from preferences. The outcome arrives
                    // through openFlashChat2Status, whose observer dismisses the loading dialog.
                    viewModel.openFlashChat2(
                        this@FlashCenterActivity,
                        PreferencesManager(this@FlashCenterActivity).userId,
                        PreferencesManager(this@FlashCenterActivity).chatTimeId
                    )
                }
            }).show(supportFragmentManager, "openFlashChat")
        }
        binding.moreOrder.setOnClickListener {
            // The activity is started from the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added.
            val application = AppGlobals.getApplication()
            val intent = Intent(application, FlashChatOrderActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }

    private fun showPayFlashDialog() {
        // The first dialog picks the amount and times; its pay callback opens a second dialog that
        // picks payWay and then creates the order.
        PayFlashChatDialog(object : PayFlashChatDialog.PayFlashChatListener {
            override fun pay(amount: String, times: Int) {
                PayFlashDialog(amount, times, object : PayFlashDialog.DialogListener {
                    override fun pay(payWay: Int, amount: String, times: Int) {
                        // These are stored before the async order call because handler needs them
                        // once the SDK result comes back.
                        Amount = amount
                        Times = times
                        loadingDialog.show(supportFragmentManager, "payFlash")
                        // The callback receives the order string to hand to the chosen SDK; an
                        // empty string is treated as a failed order and shows a retry toast.
                        payViewModel.payAliPayFlashTimes(amount, times, payWay) {
                            if (it.isNotEmpty()) {
                                if (payWay == 1) {
                                    try {
                                        // The result reaches the main thread only as a Message
                                        // with what = SDK_PAY_FLAG, which handler filters on.
                                        val payRunnable = Runnable {
                                            val alipay = PayTask(this@FlashCenterActivity)
                                            val result = alipay.payV2(it, true)
                                            val msg = Message()
                                            msg.what = SDK_PAY_FLAG
                                            msg.obj = result
                                            handler.sendMessage(msg)
                                        }
                                        // 必须异步调用
                                        Thread(payRunnable).start()
                                    } catch (e: Exception) {
                                        // The try covers only building and starting the thread;
                                        // payV2 itself runs later on that thread.
                                        showToast(getString(R.string.flash_pay_fa))
                                    }
                                } else {
                                    // These preference flags are written before WX_Pay.pay starts,
                                    // and the result returns through onNewIntent.
                                    PreferencesManager(this@FlashCenterActivity).wxPxyIntentType =
                                        2
                                    PreferencesManager(App.context).wxLoadingDialog = true
                                    WX_Pay.pay(it)
                                }
                            } else {
                                showToast(getString(R.string.p_agin))
                            }
                            // This runs right after the SDK is launched, not after payment ends.
                            // handler and onNewIntent each show their own loading dialog while
                            // confirming.
                            loadingDialog.dismiss()
                        }
                    }
                }).show(supportFragmentManager, "pay_Flash")
            }
        }).show(supportFragmentManager, "open_flash_chat")
    }

    private fun initView() {
        binding.headerLayout.headerTitle.text = getString(R.string.flashchat)

        // Restores the locked button after a restart. Example: a session opened 10 minutes ago
        // still has 20 minutes left, which is positive.
        if (getOpenFlashChat() > 0) {
            binding.openFlashChatButton.text = "闪聊中"
            binding.openFlashChatButton.isEnabled = false
            binding.openFlashChatButton.setTextColor(getColor(R.color.f999999))
        }

        // Styles the two bracketed titles inside xyT using the Link objects from links().
        LinkBuilder.on(binding.xyT)
            .addLinks(links())
            .build()

        fTopView()

        binding.orderRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.orderRecyclerView.adapter = adapter

        // The chosen tile becomes 115dp wide and the others 85dp, all 95dp tall. Both helpers
        // install fresh LayoutParams with no margins, so m2 is given 6dp side margins again after
        // each tap to keep the middle gap.
        binding.m1.setOnClickListener {
            setSelectView(binding.m1, binding.n1, binding.c1, binding.p1)
            setNoSelectView(binding.m2, binding.n2, binding.c2, binding.p2)
            setNoSelectView(binding.m3, binding.n3, binding.c3, binding.p3)

            var layoutParams = LinearLayout.LayoutParams(
                dip2px(85f, this),
                dip2px(95f, this)
            )
            layoutParams.setMargins(dip2px(6f, this), 0, dip2px(6f, this), 0)
            binding.m2.layoutParams = layoutParams
        }

        binding.m2.setOnClickListener {
            setSelectView(binding.m2, binding.n2, binding.c2, binding.p2)
            setNoSelectView(binding.m1, binding.n1, binding.c1, binding.p1)
            setNoSelectView(binding.m3, binding.n3, binding.c3, binding.p3)

            var layoutParams = LinearLayout.LayoutParams(
                dip2px(115f, this),
                dip2px(95f, this)
            )
            layoutParams.setMargins(dip2px(6f, this), 0, dip2px(6f, this), 0)
            binding.m2.layoutParams = layoutParams
        }

        binding.m3.setOnClickListener {
            setSelectView(binding.m3, binding.n3, binding.c3, binding.p3)
            setNoSelectView(binding.m1, binding.n1, binding.c1, binding.p1)
            setNoSelectView(binding.m2, binding.n2, binding.c2, binding.p2)
            var layoutParams = LinearLayout.LayoutParams(
                dip2px(85f, this),
                dip2px(95f, this)
            )
            layoutParams.setMargins(dip2px(6f, this), 0, dip2px(6f, this), 0)
            binding.m2.layoutParams = layoutParams
        }

        binding.appX.setOnClickListener {
            val webviewIntent = Intent(this, WebViewActivity::class.java)
            webviewIntent.putExtra("title", "《一同APP》付费协议")
            webviewIntent.putExtra("url", "https://vendor-app.example/vas/")
            startActivity(webviewIntent)
        }

        binding.LLX.setOnClickListener {
            val webviewIntent = Intent(this, WebViewActivity::class.java)
            webviewIntent.putExtra("title", "流量曝光推广要求")
            webviewIntent.putExtra("url", "https://vendor-app.example/vas/renewal/chatreview.html")
            startActivity(webviewIntent)
        }
    }

    /**
     * Called on create, after a confirmed payment and after a successful open. Each call rereads
     * the count and also triggers queryOrders, so the order list refreshes too.
     */
    internal fun fTopView() {
        chatTimes = PreferencesManager(this).chatTimes
        binding.haveFlashChat.visibility = if (chatTimes > 0) View.VISIBLE else View.GONE
        binding.NoFlashChat.visibility = if (chatTimes > 0) View.GONE else View.VISIBLE

        if (chatTimes > 0) {
            // The expiration text comes from chatExpirationTime, which is separate from the
            // chatOpenExpirationTime that tracks an open session.
            binding.chatTimes.text = getString(R.string.sycs, chatTimes.toString())
            binding.chatExpreTime.text =
                getString(R.string.ftime, PreferencesManager(this).chatExpirationTime)
        }

        viewModel.queryOrders(PreferencesManager(this).userId)
    }

    private fun links(): List<Link> {
        // The literal texts must appear exactly in xyT for LinkBuilder to style them. Each click
        // shows the link's own text as a toast.
        val xy1 = Link("《一同APP付费协议》")
        val xy2 = Link("《流量曝光推广要求》")

        xy2.setTextColor(Color.parseColor("#111111"))
            .setTextColorOfHighlightedLink(Color.parseColor("#111111"))
            .setUnderlined(false)
            .setBold(true)
            .setOnClickListener {
                xy2.text?.let { it1 -> showToast(it1) }
            }

        xy1.setTextColor(Color.parseColor("#111111"))
            .setTextColorOfHighlightedLink(Color.parseColor("#111111"))
            .setUnderlined(false)
            .setBold(true)
            .setOnClickListener {
                xy1.text?.let { it1 -> showToast(it1) }
            }

        return arrayListOf(
            xy1,
            xy2
        )
    }

    private fun setSelectView(m: LinearLayout, n: TextView, c: TextView, p: TextView) {
        // New LayoutParams carry no margins, which is why the tile handlers restore m2's margins
        // afterwards.
        var layoutParams = LinearLayout.LayoutParams(
            dip2px(115f, this),
            dip2px(95f, this)
        )
        m.layoutParams = layoutParams
        n.setTextColor(getColor(R.color.f111111))
        c.setTextColor(getColor(R.color.f111111))
        m.setBackgroundResource(R.drawable.flash_chat_price_s)
    }

    private fun setNoSelectView(m: LinearLayout, n: TextView, c: TextView, p: TextView) {
        var layoutParams = LinearLayout.LayoutParams(
            dip2px(85f, this),
            dip2px(95f, this)
        )
        m.layoutParams = layoutParams
        n.setTextColor(getColor(R.color.f999999))
        c.setTextColor(getColor(R.color.f999999))
        m.setBackgroundResource(R.drawable.flash_chat_price)
    }

    /**
     * Returns the milliseconds left before the stored open-session expiration. The result is
     * positive while a session is active; a stored time at or before now gives zero or less.
     */
    private fun getOpenFlashChat(): Long {
        val localDateTime = LocalDateTime.now()
        return PreferencesManager(App.context).chatOpenExpirationTime - localDateTime
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }
}
