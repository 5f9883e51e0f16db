/*
 * Shows a dialog with OK and cancel buttons, where only OK runs the action given to the
 * constructor before closing. The binding is inflated in onCreateView and its buttons are wired in
 * onViewCreated, which runs afterwards. onCreateDialog only styles the window.
 */
package com.brinevik.uicommon

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinevik.uicommon.databinding.DialogHistoryBinding

/**
 * block defaults to a no-op, so without an argument OK just closes the dialog.
 */
class HistoryMessageDialog(private val block:()->Unit = {}) : DialogFragment() {

    // Assigned in onCreateView; onViewCreated reads it and must not run earlier.
    private lateinit var binding: DialogHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's block: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = DialogHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.transparent)
        // Only outside touches are blocked; the back key can still cancel because the dialog stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        binding.ok.setOnClickListener {
            // The action runs before dismiss, while the fragment is still attached.
            this.block()
            this.dismiss()
        }
    }
}
