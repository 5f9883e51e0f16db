package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ExitDialogFragmentBinding

/**
 * Asks to confirm an action. An empty content keeps the layout's own text; ok tells the listener
 * and closes, cancel only closes.
 */
class ExitDialog(private val content: String = "", private val dialogListener: ExitDialogListener? = null) :
    DialogFragment() {
    private lateinit var binding: ExitDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ExitDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.login_dialog_bg_20)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (content.isNotEmpty()) {
            binding.content.text = content
        }
        binding.ok.setOnClickListener {
            dialogListener?.agree()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    interface ExitDialogListener {
        fun agree()
    }
}
