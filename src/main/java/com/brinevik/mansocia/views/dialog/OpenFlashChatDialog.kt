/*
 * Shows a centred dialog offering to open flash chat. The open button calls the optional
 * DialogListener's open() and then dismisses. The close button only dismisses, and taps outside
 * the dialog do not close it.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.DialogOpenFlashChatBinding

open class OpenFlashChatDialog(private var dialogListener: DialogListener? = null) : DialogFragment() {
    private lateinit var binding: DialogOpenFlashChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOpenFlashChatBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Replaces the window background with the app's dialog drawable and turns off outside-touch
     * cancelling, so the dialog closes only through its buttons or a cancel such as back.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.login_dialog_bg)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.openFlashChat.setOnClickListener {
            // The listener is called before dismiss(), and with no listener the button just closes
            // the dialog.
            dialogListener?.open()
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    interface DialogListener {
        fun open()
    }
}
