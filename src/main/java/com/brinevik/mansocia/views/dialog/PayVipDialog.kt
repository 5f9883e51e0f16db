/*
 * Shows a bottom sheet where the user picks one of three membership plans and one of two payment
 * options, then hands the chosen price config and payment type to the caller's DialogListener. The
 * view model loads the price list once the view exists. Its observer fills the three plan cards
 * and keeps a config for each plan. Each card tap copies one of those configs into priceConfig,
 * which the pay button reads. A feature carousel is built from fixed local lists, and a terms link
 * opens WebViewActivity.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.adapter.VipDialogPayBannerAdapter
import com.brinevik.mansocia.databinding.PayVipBottomDialogFragmentBinding
import com.brinevik.mansocia.model.vip.VipPriceConfig
import com.brinevik.mansocia.pages.WebViewActivity
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.vip.VipPriceViewModel

/**
 * isView shows the carousel and price area and sets the title. priceConfig starts as the caller's
 * plan and is what pay() receives unless the user taps a plan card.
 */
class PayVipDialog(
    private val isView: Boolean = false,
    private var priceConfig: VipPriceConfig = VipPriceConfig(),
    private val dialogListener: DialogListener? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: PayVipBottomDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Payment option passed to pay(): it starts at 1, aipayButton sets it to 2 and wechatButton
     * sets it back to 1.
     */
    private var type = 1;
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: VipPriceViewModel by lazy {
        ViewModelProvider(this).get(VipPriceViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set only here, so the listeners and the observer wired in onViewCreated rely
        // on this having run first.
        binding = PayVipBottomDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    interface DialogListener {
        fun pay(
            priceConfig: VipPriceConfig,
            type: Int = 2
        )
    }

    data class Banner(var image: Int, var title: String, var desc: String)

    /**
     * Holds the last accepted three-item price list from the view model.
     */
    private val list = ArrayList<VipPriceConfig>()
    /**
     * The observer fills these per-plan configs. Until the list arrives they are default
     * VipPriceConfig() objects, so a card tapped before then puts an empty config into
     * priceConfig.
     */
    private var monthPriceConfig = VipPriceConfig()
    private var yearPriceConfig = VipPriceConfig()
    private var quarterPriceConfig = VipPriceConfig()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isView) {
            binding.bannerView.visibility = View.VISIBLE
            binding.vipPrice.visibility = View.VISIBLE
            binding.title.text = "一同会员"
        }


        /**
         * The fragment's view sits inside the sheet container. Setting that container's behavior
         * to STATE_EXPANDED opens the sheet at full height rather than at its peek height.
         */
        val parent = view.parent as View

        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        var adapter = VipDialogPayBannerAdapter()

        // 静态数据
        val bannerTitleList = arrayListOf(
            "隐藏我的活跃时间",
            "隐藏我的定位信息",
            "悄悄查看聊天",
            "每周闪聊",
            "会员标识",
            "附近高级筛选",
            "更多曝光机会",
        )
        val bannerDesc = arrayListOf(
            "开启后，对方看到我的在线状态为保密",
            "开启后，对方看到与我的距离为保密",
            "开启后，查看聊天消息，对方不显示已读提示",
            "每周领取一次闪聊，快速遇到他",
            "昵称后附带会员VIP标识",
            "支持筛选附近用户",
            "你将有更多机会出现在一同APP",
        )
        /**
         * The loop below reads the three lists by a shared index, so they must keep the same
         * length. A shorter title or description list makes the indexed read throw
         * IndexOutOfBoundsException.
         */
        val bannerResourcesId = arrayListOf(
            R.mipmap.v1,
            R.mipmap.v2,
            R.mipmap.v3,
            R.mipmap.v4,
            R.mipmap.v5,
            R.mipmap.v6,
            R.mipmap.v7
        )
        val bannerList = ArrayList<Banner>()
        for ((index, item) in bannerResourcesId.withIndex()) {
            bannerList.add(Banner(item, bannerTitleList[index], bannerDesc[index]))
        }
        binding.bannerView
            .setAdapter(adapter)
            .create(bannerList)

        /**
         * Stores payType 1 in preferences whatever option is selected, then passes priceConfig and
         * type to the listener. With no listener the sheet just closes.
         */
        binding.payButton.setOnClickListener {
            PreferencesManager(requireContext()).payType = 1
            dialogListener?.pay(priceConfig, type)
            dismiss()
        }

        /**
         * When this button is hidden, type can only stay at 1.
         */
        binding.aipayButton.visibility = if (isInstallWx()) View.VISIBLE else View.GONE

        binding.aipayButton.setOnClickListener {
            binding.aipayRadio.setBackgroundResource(R.mipmap.icon_radio_s);
            binding.wechatRadio.setBackgroundResource(R.mipmap.icon_radio);
            type = 2
        }

        binding.wechatButton.setOnClickListener {
            binding.aipayRadio.setBackgroundResource(R.mipmap.icon_radio);
            binding.wechatRadio.setBackgroundResource(R.mipmap.icon_radio_s);
            type = 1
        }

        /**
         * c1 maps to the 12-month plan, c2 to the 3-month plan and c3 to the 1-month plan. Only
         * these taps reassign priceConfig; the preselection below changes the highlights alone, so
         * an untouched sheet pays with the caller's config.
         */
        binding.c1.setOnClickListener {
            binding.c1bg.visibility = View.VISIBLE
            binding.c2bg.visibility = View.GONE
            binding.c3bg.visibility = View.GONE
            priceConfig = yearPriceConfig
        }


        binding.c2.setOnClickListener {
            binding.c1bg.visibility = View.GONE
            binding.c2bg.visibility = View.VISIBLE
            binding.c3bg.visibility = View.GONE
            priceConfig = quarterPriceConfig
        }


        binding.c3.setOnClickListener {
            binding.c1bg.visibility = View.GONE
            binding.c2bg.visibility = View.GONE
            binding.c3bg.visibility = View.VISIBLE
            priceConfig = monthPriceConfig
        }

        // 按传入的价格配置预选套餐
        if (priceConfig.month == "1") {
            binding.c1bg.visibility = View.GONE
            binding.c2bg.visibility = View.GONE
            binding.c3bg.visibility = View.VISIBLE
        }
        if (priceConfig.month == "3") {
            binding.c1bg.visibility = View.GONE
            binding.c2bg.visibility = View.VISIBLE
            binding.c3bg.visibility = View.GONE
        }
        if (priceConfig.month == "12") {
            binding.c1bg.visibility = View.VISIBLE
            binding.c2bg.visibility = View.GONE
            binding.c3bg.visibility = View.GONE
        }

        /**
         * Opens the terms page in WebViewActivity, passing its title and address as the title and
         * url extras.
         */
        binding.xyButton.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "《一同APP》付费协议")
            intent.putExtra("url", "https://app-terms.example/vas/")
            context?.startActivity(intent)
        }

        viewModel.getVipPriceConfig()
        /**
         * Observed with the fragment as owner. A list of any size other than exactly three is
         * ignored and leaves the cards as they were.
         */
        viewModel.getList().observe(this) {
            if (it.isNotEmpty() && it.size == 3) {
                list.clear();
                list.addAll(it);
                for (item in list) {
                    if (item.month == "1") {
                        binding.m3.text = item.month + "个月"
                        // Strips a trailing .00 from the price, so 198.00 shows as 198.
                        binding.price3.text = item.price.replace(".00", "")

                        monthPriceConfig = item

                        // A discount of 0, 8 or empty keeps the server price. Any other value
                        // replaces it with discount × 20 / 10 in integer maths; for example,
                        // discount 7 gives 7 × 20 / 10 = 14.
                        if (item.discount != "0" && item.discount != "8" && item.discount != "") {
                            binding.monthlyDistance3.visibility = View.VISIBLE
                            binding.monthlyDistance3.text = "限时" + item.discount + "折"
                            val txt = item.discount.toInt() * 20 / 10;
                            binding.price3.text = txt.toString()
                            // monthPriceConfig refers to the same object as item, so this also
                            // changes the price stored in list.
                            monthPriceConfig.price = txt.toString()
                        }
                    }
                    if (item.month == "12") {
                        binding.m1.text = item.month + "个月"
                        binding.price1.text = item.price.replace(".00", "")
                        // Strips a trailing .00 or .0, so a monthly price of 30.00 shows as
                        // ¥30元/月.
                        binding.monthlyPrices1.text =
                            "¥" + item.monthlyPrices.replace(".00", "").replace(".0", "") + "元/月"

                        yearPriceConfig = item

                        if (item.discount != "0" && item.discount != "8" && item.discount != "") {
                            binding.monthlyDistance1.visibility = View.VISIBLE
                            binding.monthlyDistance1.text = "限时" + item.discount + "折"

                            // The year price becomes discount × 240 / 10, and the monthly figure
                            // is that divided by 12. Discount 7 gives 168 and ¥14.0元/月.
                            val txt = item.discount.toInt() * 240 / 10;
                            binding.monthlyPrices1.text = String.format(
                                "¥%.1f元/月", txt / 12f
                            )
                            binding.price1.text = txt.toString()

                            // yearPriceConfig is the same object as item, so the list entry
                            // changes too.
                            yearPriceConfig.price = txt.toString()
                        }
                    }
                    if (item.month == "3") {
                        binding.m2.text = item.month + "个月"
                        binding.price2.text = item.price.replace(".00", "")
                        binding.monthlyPrices2.text =
                            "¥" + item.monthlyPrices.replace(".00", "").replace(".0", "") + "元/月"

                        quarterPriceConfig = item

                        if (item.discount != "0" && item.discount != "8" && item.discount != "") {
                            binding.monthlyDistance2.visibility = View.VISIBLE
                            binding.monthlyDistance2.text = "限时" + item.discount + "折"
                            // The quarter price is discount × 60 / 10, and the monthly figure is
                            // that divided by 3. Discount 7 gives 42 and ¥14.0元/月.
                            val txt = item.discount.toInt() * 60 / 10;
                            binding.monthlyPrices2.text = String.format(
                                "¥%.1f元/月", txt / 3f
                            )
                            binding.price2.text = txt.toString()

                            // quarterPriceConfig is the same object as item, so the list entry
                            // changes too.
                            quarterPriceConfig.price = txt.toString()
                        }
                    }
                }
            }
        }

    }


    // 判断是否安装了微信
    private fun isInstallWx(): Boolean {
        // getPackageInfo throws when the package is not found on the device, and the catch turns
        // this into false. Any other exception also yields false.
        try {
            requireContext().packageManager.getPackageInfo(
                "com.tencent.mm",
                PackageManager.GET_ACTIVITIES
            )
            return true
        } catch (e: Exception) {
            return false
        }
    }


}
