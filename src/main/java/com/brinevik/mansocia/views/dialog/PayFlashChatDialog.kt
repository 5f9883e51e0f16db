/*
 * Shows three flash-chat price tiers, lets the user pick one, and hands the chosen total and count
 * to a caller-supplied listener. After the view is created it observes FlashChatPriceViewModel's
 * list and then asks it to load the price config. When exactly three configs arrive, it fills the
 * tiles and sets the middle tier's values. A tile tap restyles all three tiles and recomputes
 * amount and times from that tier. The pay button passes those two values on and closes the
 * dialog, while two links in the agreement text open WebViewActivity pages.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.DialogPayFlashChatBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig
import com.brinevik.mansocia.pages.WebViewActivity
import com.brinevik.mansocia.viewmodel.vip.FlashChatPriceViewModel

class PayFlashChatDialog(private var dialogListener: PayFlashChatListener? = null) : DialogFragment() {

    private lateinit var binding: DialogPayFlashChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * times and amount keep these defaults until the config list arrives or a tile is tapped, and
     * pay receives whatever they hold at that moment.
     */
    private var times: Int = 0
    private var isAgree = true

    /**
     * Created on first access and scoped to this fragment, so the same view model instance
     * survives for as long as the dialog does.
     */
    private val viewModel: FlashChatPriceViewModel by lazy {
        ViewModelProvider(this)[FlashChatPriceViewModel::class]
    }

    private var amount = "0"
    /**
     * Holds the last accepted config list, where index 0, 1 and 2 belong to tiles m1, m2 and m3.
     */
    private val list = arrayListOf<FlashChatPriceConfig>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPayFlashChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the window background is replaced; the content itself comes from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.setBackgroundDrawableResource(R.drawable.login_dialog_bg_20)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.payFLashChat.setOnClickListener {
            dialogListener?.pay(amount, times)
            dismiss()
        }

        LinkBuilder.on(binding.xyT).addLinks(links()).build() //点击协议

        binding.m1.setOnClickListener {
            setSelectView(binding.m1, binding.n1, binding.c1, binding.p1)
            setNoSelectView(binding.m2, binding.n2, binding.c2, binding.p2)
            setNoSelectView(binding.m3, binding.n3, binding.c3, binding.p3)
            // setNoSelectView gave m2 new params without margins, so this reapplies its 85 dp
            // width with 6 dp margins on each side to keep the middle tile spaced.
            val params = LinearLayout.LayoutParams(dip2px(85f, requireContext()), dip2px(95f, requireContext()))
            params.setMargins(dip2px(6f, requireContext()), 0, dip2px(6f, requireContext()), 0)
            binding.m2.layoutParams = params

            // The total is price times count as a Double string, for example priceOfOnce "2.50"
            // with chatTimes 4 gives "10.0".
            amount = (list[0].priceOfOnce.toDouble() * list[0].chatTimes).toString()
            times = list[0].chatTimes
        }
        binding.m2.setOnClickListener {
            setSelectView(binding.m2, binding.n2, binding.c2, binding.p2)
            setNoSelectView(binding.m1, binding.n1, binding.c1, binding.p1)
            setNoSelectView(binding.m3, binding.n3, binding.c3, binding.p3)
            // m2 is the selected tile here, so it keeps the 115 dp width from setSelectView and
            // only gets its side margins back.
            val params = LinearLayout.LayoutParams(dip2px(115f, requireContext()), dip2px(95f, requireContext()))
            params.setMargins(dip2px(6f, requireContext()), 0, dip2px(6f, requireContext()), 0)
            binding.m2.layoutParams = params

            amount = (list[1].priceOfOnce.toDouble() * list[1].chatTimes).toString()
            times = list[1].chatTimes
        }
        binding.m3.setOnClickListener {
            setSelectView(binding.m3, binding.n3, binding.c3, binding.p3)
            setNoSelectView(binding.m1, binding.n1, binding.c1, binding.p1)
            setNoSelectView(binding.m2, binding.n2, binding.c2, binding.p2)
            val params = LinearLayout.LayoutParams(dip2px(85f, requireContext()), dip2px(95f, requireContext()))
            params.setMargins(dip2px(6f, requireContext()), 0, dip2px(6f, requireContext()), 0)
            binding.m2.layoutParams = params

            amount = (list[2].priceOfOnce.toDouble() * list[2].chatTimes).toString()
            times = list[2].chatTimes
        }

        // A tap on the agreement text can only turn agreement on and never clears it; the checkbox
        // listener below keeps isAgree matched to the box.
        binding.xyT.setOnClickListener {
            if (!isAgree) {
                isAgree = !isAgree
                binding.xyC.isChecked = isAgree
            }
        }
        binding.xyC.setOnCheckedChangeListener { _, b ->
            isAgree = b
        }

        viewModel.getList().observe(viewLifecycleOwner) {
            // Any list whose size is not three is ignored, which leaves the earlier tiles, list,
            // amount and times unchanged.
            if (it.isNotEmpty() && it.size == 3) {
                list.clear()
                list.addAll(it)
                binding.n1.text = it[0].chatTimes.toString()
                // Every ".00" in the price is removed, so "3.00" shows as "3元/次" while "3.50" is
                // shown unchanged.
                binding.p1.text = "${it[0].priceOfOnce.replace(".00", "")}元/次"
                binding.n2.text = it[1].chatTimes.toString()
                binding.p2.text = "${it[1].priceOfOnce.replace(".00", "")}元/次"
                binding.n3.text = it[2].chatTimes.toString()
                binding.p3.text = "${it[2].priceOfOnce.replace(".00", "")}元/次"

                // The values start on the middle tier, but this code leaves the tile styling
                // unchanged.
                amount = (it[1].priceOfOnce.toDouble() * it[1].chatTimes).toString()
                times = it[1].chatTimes
            }
        }
        // The fetch is started after the observer is attached, so the result reaches the observer
        // above through the LiveData.
        viewModel.getFlashChatPriceConfig()
    }

    /**
     * The new LayoutParams replace the old ones and drop any margins, which is why callers reapply
     * margins to m2 afterwards.
     */
    private fun setSelectView(m: LinearLayout, n: TextView, c: TextView, p: TextView) {
        m.layoutParams = LinearLayout.LayoutParams(dip2px(115f, requireContext()), dip2px(95f, requireContext()))
        n.setTextColor(requireContext().getColor(R.color.f111111))
        c.setTextColor(requireContext().getColor(R.color.f111111))
        m.setBackgroundResource(R.drawable.flash_chat_price_s)
    }

    private fun setNoSelectView(m: LinearLayout, n: TextView, c: TextView, p: TextView) {
        m.layoutParams = LinearLayout.LayoutParams(dip2px(85f, requireContext()), dip2px(95f, requireContext()))
        n.setTextColor(requireContext().getColor(R.color.f999999))
        c.setTextColor(requireContext().getColor(R.color.f999999))
        m.setBackgroundResource(R.drawable.flash_chat_price)
    }

    /**
     * Each Link matches its exact bracketed text inside xyT, and shows it bold, not underlined and
     * in #111111 even while pressed.
     */
    private fun links(): List<Link> {
        val link = Link("《一同APP付费协议》")
        val link1 = Link("《流量曝光推广要求》")
        link.setTextColor(Color.parseColor("#111111"))
            .setTextColorOfHighlightedLink(Color.parseColor("#111111")).setUnderlined(false).setBold(true)
            .setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "《一同APP》付费协议")
                intent.putExtra("url", "https://app.example/vas/")
                // context is null once the fragment is detached, and in that case the page is not
                // started.
                context?.startActivity(intent)
            }
        link1.setTextColor(Color.parseColor("#111111"))
            .setTextColorOfHighlightedLink(Color.parseColor("#111111")).setUnderlined(false).setBold(true)
            .setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", "流量曝光推广要求")
                intent.putExtra("url", "https://app.example/vas/renewal/chatreview.html")
                context?.startActivity(intent)
            }
        return arrayListOf(link, link1)
    }

    /**
     * This is set through the constructor, so it is lost when the dialog is recreated, which is
     * why onCreate dismisses a restored dialog.
     */
    interface PayFlashChatListener {
        fun pay(amount: String, times: Int)
    }
}
