/*
 * Bottom sheet that lets the user pick one of two payment ways and hands that choice, with the
 * amount and times given at construction, to a DialogListener. onCreateView inflates the binding
 * and onViewCreated wires it, so all click handlers share the binding and the mutable type field.
 * Tapping a row swaps the two radio images and sets type. The pay button then records a
 * preference, calls the listener and closes the sheet.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.PayFlashChatBottomDialogFragmentBinding
import com.brinevik.mansocia.utils.PreferencesManager

open class PayFlashDialog(private val amount: String = "",
                     private val times: Int = 0,
					 private val listener: DialogListener? = null
) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read by onViewCreated and every click handler; reading it before
     * inflation throws.
     */
    private lateinit var binding: PayFlashChatBottomDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Starts at 1, so pressing pay without touching either row reports 1.
     */
    private var  type = 1 //1: 微信 2: 支付宝

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PayFlashChatBottomDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown only when the package com.tencent.mm is found on the device, otherwise removed
        // from the layout.
        binding.aipayButton.visibility = if (isInstallWx()) View.VISIBLE else View.GONE

        binding.aipayButton.setOnClickListener {
            binding.aipayRadio.setBackgroundResource(R.mipmap.icon_radio_s)
            binding.wechatRadio.setBackgroundResource(R.mipmap.icon_radio)
            type = 2
        }

        binding.wechatButton.setOnClickListener {
            binding.aipayRadio.setBackgroundResource(R.mipmap.icon_radio)
            binding.wechatRadio.setBackgroundResource(R.mipmap.icon_radio_s)
            type = 1
        }

        binding.payButton.setOnClickListener {
            // Stores 0 as payType before the listener runs.
            PreferencesManager(requireContext()).payType = 0
            listener?.pay(type, amount, times)
            dismiss()
        }
    }

    interface DialogListener {
        fun pay(payWay: Int, amount: String, times: Int)
    }

    /**
     * getPackageInfo throws when the package is absent, and any exception caught here yields
     * false.
     */
    private fun isInstallWx(): Boolean {
        return try {
            requireContext().packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true // 表示应用已安装
        } catch (e: Exception) {
            false // 表示应用未安装
        }
    }
}
