/*
 * Shows the home screen: two tabs in a non-swipeable ViewPager2, a horizontal paged list of flash
 * chat entries, and a button that counts down a 30-minute flash chat session. The session end time
 * lives in PreferencesManager as epoch milliseconds; the observers and loadFlashChatData write or
 * read it, and flashChatCountDown turns it into a single CountDownTimer. onViewCreated wires
 * everything in order: init builds views and starts data loading, click attaches listeners, and
 * observe reacts to view model results and to events shared through the activity-scoped
 * CommitEventsViewModel. Buying more uses is a chain of dialogs that ends either in an Alipay call
 * on a worker thread or in a WX_Pay call. The Alipay result comes back through the main-looper
 * handler, which reads the Amount and Times fields stored just before payment.
 */
package com.brinevik.mansocia.pages.nearby

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.adapter.nearby.FlashChatPageAdapter
import com.brinevik.mansocia.databinding.FragmentHomeBinding
import com.brinevik.mansocia.pages.BaseFragment
import com.brinevik.mansocia.utils.CommitEvents
import com.brinevik.mansocia.utils.PayResult
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.WX_Pay
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.CommitEventsViewModel
import com.brinevik.mansocia.viewmodel.PayViewModel
import com.brinevik.mansocia.viewmodel.nearby.HomeViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.NearbyFilterDialog
import com.brinevik.mansocia.views.dialog.OpenFlashChatDialog
import com.brinevik.mansocia.views.dialog.PayFlashChatDialog
import com.brinevik.mansocia.views.dialog.PayFlashDialog
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {

    /**
     * Holds the ViewPager2 page index that onPause captures.
     */
    private var currentItem: Int = 0

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so it
     * survives configuration changes but is not shared with the child pages.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(
            HomeViewModel::class.java
        )
    }
    private val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(
            PayViewModel::class.java
        )
    }
    /**
     * Activity-scoped, so the same instance and event stream are shared with other fragments of
     * the activity, such as the pages in the ViewPager2.
     */
    private val eventsViewModel: CommitEventsViewModel by activityViewModels()
    private lateinit var binding: FragmentHomeBinding
    /**
     * These two page instances are created together with this fragment, and createFragment hands
     * them out by index (0 for LeftFragment, 1 for RightFragment).
     */
    private val fragments = arrayOf<BaseFragment>(LeftFragment(), RightFragment())
    private val adapter = FlashChatPageAdapter()
    private lateinit var nearbyFilterDialog: NearbyFilterDialog
    /**
     * One dialog instance is shown and dismissed from several paths: opening a session, starting a
     * payment and querying an order.
     */
    private val loadingDialog = LoadingDialog()
    private var THREAD_FLAG = 0
    /**
     * Set to true just before openFlashChat2 is requested, so the status observer only starts a
     * session for a user-initiated request, then set back to false.
     */
    private var isClickOpen = false
    /**
     * Keeps at most one countdown alive; it is cancelled before a new one starts and when the view
     * is destroyed.
     */
    private var flashTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 系统开关开启时隐藏闪聊按钮
        if (systemSwitch) {
            binding.openFlashChatDialog.visibility = View.GONE
        }
        // 初始化
        init()
        // 控件点击事件
        click()
        observe()
    }

    private fun observe() {
        // After a user click, a true status refreshes the list, stores an end time of now plus 30
        // minutes (a click at 10:00 ends at 10:30), and starts the countdown. It passes false so
        // chatTimes is not decremented again here.
        val openFlashChat2Status = viewModel.openFlashChat2Status
        openFlashChat2Status.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            if (isClickOpen) {
                if (it) {
                    adapter.refresh()
                    val expirationTimeMillis =
                        LocalDateTime.now().plusMinutes(30L)
                            .atZone(
                                ZoneId.systemDefault()
                            ).toInstant().toEpochMilli()
                    PreferencesManager(App.getContext()).setChatOpenExpirationTime(
                        expirationTimeMillis
                    )
                    flashChatCountDown(false)
                }
                isClickOpen = false
            }
        }
        val flashChatData = viewModel.flashChatData
        // openTime is in seconds, so it is multiplied by 1000. For example, openTime 1000 becomes
        // 1,000,000 ms, and adding 30 minutes (1,800,000 ms) gives an end time of 2,800,000 ms in
        // the same zone.
        flashChatData.observe(viewLifecycleOwner) {
            it?.let {
                val flashChatStartTime = it.openTime
                if (flashChatStartTime != null) {
                    // 闪聊开始时间加上30分钟
                    val expirationTimeMillis =
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(flashChatStartTime * 1000),
                            ZoneId.systemDefault()
                        ).plusMinutes(30L)
                            .atZone(
                                ZoneId.systemDefault()
                            ).toInstant().toEpochMilli()
                    PreferencesManager(App.getContext()).setChatOpenExpirationTime(
                        expirationTimeMillis
                    )
                    flashChatCountDown(false)
                }
            }
        }
        // Collection is tied to the view lifecycle and stops when the view is destroyed; only the
        // LeftFragmentToHomeFragment event triggers a reload.
        viewLifecycleOwner.lifecycleScope.launch {
            eventsViewModel.events.collect {
                if (it == CommitEvents.LeftFragmentToHomeFragment) {
                    loadFlashChatData()
                }
            }
        }
    }

    // 当前fragment显示或隐藏时调用
    override fun onHiddenChanged(hidden: Boolean) {
        // 调用父类方法保证基类的功能不受影响
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again, the white status bar with dark icons is
        // reapplied and the list and countdown are reloaded.
        if (!hidden) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
            loadFlashChatData()
        }
    }

    /**
     * Restarts the countdown from the stored end time; if that time has already passed,
     * flashChatCountDown leaves the button as it is.
     */
    private fun loadFlashChatData() {
        adapter.refresh()
        flashChatCountDown(false)
    }

    override fun onPause() {
        super.onPause()
        // 在此处保存当前页面的位置
        currentItem = binding.viewPager2.currentItem
    }

    override fun onDestroyView() {
        // Cancelling here stops later ticks or onFinish from writing to the binding of a destroyed
        // view.
        flashTimer?.cancel()
        flashTimer = null
        super.onDestroyView()
    }

    // 获取闪聊模式剩余激活时间（毫秒），大于0表示激活
    private fun getOpenFlashChat(): Long {
        // Returns the stored end time minus the current time. For example, an end 90 seconds away
        // gives 90000. After onFinish stores 0, the result is negative, which marks the session as
        // inactive.
        val openTime = PreferencesManager(App.getContext()).chatOpenExpirationTime
        return openTime - LocalDateTime.now().atZone(
            ZoneId.systemDefault()
        ).toInstant().toEpochMilli()
    }

    /**
     * When isLocal is true, the method also spends one of the stored chatTimes. Every call in this
     * class passes false, so only the countdown part runs from here.
     */
    private fun flashChatCountDown(isLocal: Boolean = true) {
        val flashChatContinueTime = getOpenFlashChat()
        if (flashChatContinueTime > 0) {
            binding.flashChatView.visibility = View.VISIBLE
            if (isLocal) {
                val preferencesManager = PreferencesManager(requireContext())
                preferencesManager.chatTimes = preferencesManager.chatTimes - 1
            }
            // Shows 30:00 at once, whatever the real remaining time is, until the first tick
            // replaces it.
            binding.openFlashChatDialog.text =
                getString(R.string.flashing_time_is, "30", "00")
            flashTimer?.cancel()
            // The remaining time is read again to set the timer length, and the label updates once
            // per second (1000 ms).
            val timer = object : CountDownTimer(getOpenFlashChat(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 754,000 ms is 754 s, giving minutes 12 and seconds 34. 65,000
                    // ms gives minutes 1 and seconds 5, which are padded to "01" and "05".
                    val seconds = millisUntilFinished / 1000 % 60
                    val minutes = millisUntilFinished / 1000 / 60

                    val minutesString = if (minutes >= 10) minutes else "0$minutes"
                    val secondsString =
                        if (seconds >= 10) seconds else "0$seconds"

                    binding.openFlashChatDialog.text =
                        getString(R.string.flashing_time_is, minutesString, secondsString)
                }

                // Resets the label and stores an end time of 0, so getOpenFlashChat turns negative
                // and the button allows opening a new session.
                override fun onFinish() {
                    binding.openFlashChatDialog.text = getString(R.string.open_flash_chat)
                    val preferencesManager = PreferencesManager(App.getContext())
                    preferencesManager.setChatOpenExpirationTime(0)
                    showToast(getString(R.string.flash_end))
                }
            }
            flashTimer = timer
            timer.start()
        }
    }


    /**
     * Shows the toFlashChat placeholder when the paged list has no items, and shows the
     * RecyclerView otherwise.
     */
    private fun updateFlashChatView() {
        binding.toFlashChat.visibility =
            if (adapter.itemCount == 0) View.VISIBLE else View.GONE

        binding.recyclerView.visibility =
            if (adapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    private fun init() {
        // Starts the flash chat data request, restores the last selected tab from preferences,
        // then builds the filter dialog, the pager, the list and the paging collection.
        viewModel.getFlashChat()
        switchTab(
            PreferencesManager(requireContext()).homeTabCurrent
        )
        // When the filter dialog is confirmed, the request is forwarded through the shared events
        // view model to the left page.
        nearbyFilterDialog = NearbyFilterDialog(object : NearbyFilterDialog.OnClickListener {
            override fun onClick() {
                eventsViewModel.homeFragmentToLeftFragment()
            }
        })
        // With only two pages, a limit of 3 keeps both pages alive. Swiping is turned off, so only
        // the tab clicks change the page.
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = object : FragmentStateAdapter(
            childFragmentManager, lifecycle
        ) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // 创建 LinearLayoutManager 并设置方向
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // 设置 RecyclerView 的布局管理器
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Runs on every load state change, but the views are only toggled once a refresh has
        // finished (NotLoading), when itemCount reflects the new data.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                updateFlashChatView()
            }
        }

        binding.tab1.itemView.setOnClickListener { switchTab(0) }
        binding.tab2.itemView.setOnClickListener { switchTab(1) }
        // submitData suspends while a paging generation is active, so each new PagingData replaces
        // the previous one inside this view-lifecycle coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getRepoUserPagingData(requireContext()).collect {
                adapter.submitData(it)
            }
        }
    }

    // 切换标签页
    private fun switchTab(position: Int) {
        // Jumps without animation. The selected tab shows its image and the other tab shows its
        // text, and the index is saved so init can restore it.
        binding.viewPager2.setCurrentItem(position, false)
        if (position == 0) {
            binding.tab1.imfu.visibility = View.VISIBLE
            binding.tab1.txfu.visibility = View.GONE
            binding.tab2.imon.visibility = View.GONE
            binding.tab2.txon.visibility = View.VISIBLE
        } else {
            binding.tab1.imfu.visibility = View.GONE
            binding.tab1.txfu.visibility = View.VISIBLE
            binding.tab2.imon.visibility = View.VISIBLE
            binding.tab2.txon.visibility = View.GONE
        }
        PreferencesManager(requireContext()).setHomeTabCurrent(position)
    }

    private fun click() {
        // Returning false reports the menu click as not consumed.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.filterButton) {
                nearbyFilterDialog.show(parentFragmentManager, "")
            }
            false
        }
        // 开启闪聊弹窗
        binding.openFlashChatDialog.setOnClickListener {
            // Three outcomes: a running session only shows a toast, remaining chatTimes open the
            // start dialog, and no remaining uses open the purchase dialogs.
            if (getOpenFlashChat() > 0) {
                showToast(getString(R.string.flashing))
            } else {
                if (PreferencesManager(requireContext()).chatTimes > 0) {
                    OpenFlashChatDialog(object : OpenFlashChatDialog.DialogListener {
                        override fun open() {
                            // The result of this request arrives later in the openFlashChat2Status
                            // observer, which dismisses the loading dialog and checks isClickOpen.
                            loadingDialog.show(requireActivity().supportFragmentManager, "openFlashChat2")
                            isClickOpen = true
                            viewModel.openFlashChat2(
                                PreferencesManager(requireContext()).getUserId(),
                                PreferencesManager(requireContext()).chatTimeId,
                                requireContext()
                            )
                        }
                    }).show(requireActivity().supportFragmentManager, "openFlashChat")
                }else{
                    // The first dialog picks the amount and number of uses, and the second picks
                    // the payment method. Amount and Times are stored before the request so the
                    // handler can use them in the order query.
                    PayFlashChatDialog(object : PayFlashChatDialog.PayFlashChatListener {
                        override fun pay(amount: String, times: Int) {
                            val payFlashChatDialog =
                                PayFlashDialog(amount, times, object : PayFlashDialog.DialogListener {
                                    override fun pay(payWay: Int, amount: String, times: Int) {
                                        Amount = amount
                                        Times = times
                                        loadingDialog.show(requireActivity().supportFragmentManager, "payFlash")
                                        // An empty order string shows a retry toast. With payWay 1
                                        // the Alipay path runs; any other value sets
                                        // wxPxyIntentType to 2 and calls WX_Pay.
                                        payViewModel.payAliPayFlashTimes(amount, times, payWay) {
                                            if (it.length > 0) {
                                                if (payWay == 1) {
                                                    try {
                                                        // payV2 blocks until payment ends, so it runs on a
                                                        // new thread. Its result map is sent to the
                                                        // main-looper handler tagged with SDK_PAY_FLAG, and
                                                        // the loading dialog closes as soon as the thread
                                                        // starts.
                                                        val runnable = Runnable {
                                                            val result =
                                                                PayTask(activity).payV2(it, true)
                                                            val msg = Message()
                                                            msg.what = SDK_PAY_FLAG
                                                            msg.obj = result
                                                            handler.sendMessage(msg)
                                                        }
                                                        // 必须异步调用
                                                        Thread(runnable).start()
                                                        loadingDialog.dismiss()
                                                    } catch (e: Exception) {
                                                        loadingDialog.dismiss()
                                                        showToast(getString(R.string.flash_pay_fa))
                                                    }
                                                } else {
                                                    PreferencesManager(requireContext()).wxPxyIntentType = 2
                                                    WX_Pay.pay(it)
                                                    loadingDialog.dismiss()
                                                }
                                            } else {
                                                loadingDialog.dismiss()
                                                showToast(getString(R.string.p_agin))
                                            }
                                        }
                                    }

                                })
                            payFlashChatDialog.show(
                                requireActivity().supportFragmentManager,
                                "pay_Flash"
                            )
                        }
                    }
                    ).show(requireActivity().supportFragmentManager, "open_flash_chat")
                }
            }
        }
    }


    /**
     * This tag lets the handler tell payment results from other messages.
     */
    private val SDK_PAY_FLAG = 1
    private var Amount: String = ""
    private var Times = 0

    @SuppressLint("HandlerLeak")
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == SDK_PAY_FLAG) {
            @Suppress("UNCHECKED_CAST") val payResult =
                PayResult(it.obj as Map<String, String>)
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                loadingDialog.show(childFragmentManager, "pay")
                val orderNo = payResult.getResultBean().alipay_trade_app_pay_response.out_trade_no
                payViewModel.queryFlashOrderStatus(orderNo!!, Amount, Times) {
                    if (it) {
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
}
