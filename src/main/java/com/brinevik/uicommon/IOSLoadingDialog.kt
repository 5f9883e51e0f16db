/*
 * Shows a loading layout in a dialog window with a transparent background that ignores touches
 * outside it. The hint lives in hintMsg, apart from the view. onViewCreated copies it in, and
 * setHintMsg also writes it through while a binding exists.
 */
package com.brinevik.uicommon

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinevik.uicommon.databinding.IosDialogLoadingBinding

/**
 * A spinner with a hint line under it. setHintMsg may be called before show; the text is put in
 * once the view exists.
 */
class IOSLoadingDialog : DialogFragment() {
    /**
     * This is non-null only from onCreateView until onDestroyView. Outside that span, the safe
     * calls make setHintMsg change only the field.
     */
    private var binding: IosDialogLoadingBinding? = null
    private var hintMsg = ""

    fun setHintMsg(msg: String) {
        hintMsg = msg
        binding?.tvIosLoadingDialogHint?.text = msg
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = IosDialogLoadingBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.transparent)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvIosLoadingDialogHint?.text = hintMsg
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops setHintMsg from writing into a destroyed view, and stops the
        // fragment from holding that view.
        binding = null
    }
}
