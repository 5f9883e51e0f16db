package com.brinevik.mansocia.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.EditInfoInputDialogBinding

/**
 * Bottom sheet with one text field under the given title. ok hands the trimmed text to the
 * listener and closes; cancel only closes.
 */
class EditInfoInputDialog(
    private val title: String = "",
    private val dialogListener: EditInfoInputDialogListener? = null
) : BottomSheetDialogFragment() {
    private lateinit var binding: EditInfoInputDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = EditInfoInputDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        binding.ok.setOnClickListener {
            dialogListener?.onText(binding.search.text.toString().trim())
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    interface EditInfoInputDialogListener {
        fun onText(content: String)
    }
}
