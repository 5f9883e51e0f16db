/*
 * Bottom sheet with a wheel of six role labels that returns the chosen label through
 * RoleDialogListener. onCreateView inflates the binding. onViewCreated fills the wheel, passes
 * value to setDefaultValue and wires the two buttons. ok reads the wheel's current item, reports
 * it and closes, while qx closes without reporting.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.RoleDialogBinding
import com.brinevik.mansocia.utils.PreferencesManager

open class RoleDialog(private var dialogListener: RoleDialogListener? = null, private val value: String = "0.5") : BottomSheetDialogFragment() {
    private lateinit var binding: RoleDialogBinding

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
    ): View? {
        // 将布局资源填充到视图中
        binding = RoleDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PreferencesManager(requireContext()).getSystemSwitch()

        // The order of these adds is the order of entries on the wheel.
        val list = arrayListOf<String>().apply {
            this.add("Bottom")
            this.add("Top")
            this.add("Versatile")
            this.add("Vers Bottom")
            this.add("Vers Top")
            this.add("其他")
        }
        binding.roleWheel.setData(list)
        // setDefaultValue is called after setData, once the wheel already holds its entries.
        binding.roleWheel.setDefaultValue(value)


        binding.ok.setOnClickListener {
            val value = binding.roleWheel.currentItem
            // The cast requires currentItem to be a String; with a null listener the choice is
            // dropped and the sheet still closes.
            dialogListener?.onRole(value as String)
            dismiss()
        }

        binding.qx.setOnClickListener { dismiss() }
    }
    
    interface RoleDialogListener {
        fun onRole(value: String)
    }
}
