package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.SingleDeviceDialogFragmentBinding

class SingleDeviceDialog(private val dialogListener: DialogListener? = null) :
    DialogFragment() {
    private lateinit var binding: SingleDeviceDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
        // The rounded style resource is applied from inside onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.RoundedDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SingleDeviceDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 使用 Dialog 的回调来设置背景
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window background is replaced with the rounded drawable so the layout's corners are
        // visible.
        dialog.window?.setBackgroundDrawableResource(R.drawable.login_dialog_bg_20)
        // 允许点击外部关闭 Dialog
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button notifies the listener first and then dismisses.
        binding.agreeButton.setOnClickListener {
            dialogListener?.agree()
            dismiss()
        }
        binding.exitAPP.setOnClickListener {
            dialogListener?.exit()
            dismiss()
        }


    }

    interface DialogListener {
        fun agree()
        fun exit()
    }

}
