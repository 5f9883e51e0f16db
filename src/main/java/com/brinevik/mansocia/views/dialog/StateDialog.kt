/*
 * Bottom sheet that lets the user pick one of three fixed status strings on a wheel. It starts
 * with value preselected. Pressing ok sends the chosen string to StateDialogListener.onRole and
 * closes the sheet. Pressing cancel closes it without a callback.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.StateDialogBinding

open class StateDialog(
    private var dialogListener: StateDialogListener? = null,
    private val value: String = "单身"
) : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView and used in onViewCreated to fill the wheel and wire the ok and
     * cancel buttons.
     */
    private lateinit var binding: StateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = StateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor default for value is the first entry here, so a dialog built without
        // arguments starts on it.
        val list = arrayListOf<String>("单身", "恋爱中", "开放关系")
        binding.roleWheel.setData(list)
        binding.roleWheel.setDefaultValue(value)
        binding.ok.setOnClickListener {
            // The wheel only holds the strings from list, so the cast to String matches its data;
            // the listener gets the exact list entry.
            dialogListener?.onRole(binding.roleWheel.currentItem as String)
            this@StateDialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            this@StateDialog.dismiss()
        }


    }

    interface StateDialogListener {
        fun onRole(value: String)
    }
}
