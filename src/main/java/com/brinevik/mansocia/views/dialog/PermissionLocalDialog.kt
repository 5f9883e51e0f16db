/*
 * Modal consent dialog that shows the given content text and reports the user's answer through
 * LoginDialogListener. Outside taps are ignored and the key listener swallows every key. The two
 * buttons call agree or exit and then dismiss. The back key calls exit but leaves closing the
 * dialog to the listener.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.PermissionLcoalDialogBinding

class PermissionLocalDialog(val content: String = "", private val loginDialogListener: LoginDialogListener? = null): DialogFragment() {
    private lateinit var binding: PermissionLcoalDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.RoundedDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PermissionLcoalDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.login_dialog_bg_20)
        dialog.setCanceledOnTouchOutside(false)
        // exit fires once per back press, on key release; the key-down event is ignored.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // 返回按钮被按下并弹起
                loginDialogListener?.exit()
            }
            // Returning true for all keys, back included, keeps the default cancel on back from
            // running.
            true
        }
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.xyT.setText(content)

        // With no listener the buttons only close the dialog.
        binding.agreeButton.setOnClickListener {
            loginDialogListener?.agree()
            dismiss()
        }

        binding.exitAPP.setOnClickListener {
            loginDialogListener?.exit()
            dismiss()
        }
    }

    interface LoginDialogListener {
        fun agree()
        fun exit()
    }
}
