/*
 * Weight picker built on the height dialog's layout and binding, with its own title. The wheel
 * holds one entry per kilogram from 40kg to 200kg, 161 entries in all. The incoming value is
 * normalised to that "NNkg" form before it is preselected. Ok hands back the number without the
 * unit.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.HeightDialogBinding

/**
 * value may come with or without a "kg" suffix; onViewCreated normalises it.
 */
open class WeightDialog(
    private var dialogListener: HeightDialogListener? = null,
    private val value: String = "70"
) : BottomSheetDialogFragment() {

    private lateinit var binding: HeightDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = HeightDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared height layout has its own title, so it is overwritten here.
        binding.title.setText("请选择您的体重")
        // 可选体重 40kg ~ 200kg
        val list = (40..200).map {
            "${it}kg"
        }
        binding.roleWheel.setData(list)
        // Example: " 65 kg" trims to "65 kg", loses the suffix to give "65 ", trims to "65" and
        // becomes "65kg". An empty or "kg" value falls back to "70kg".
        binding.roleWheel.setDefaultValue("${value.trim().removeSuffix("kg").trim().ifEmpty { "70" }}kg")
        binding.ok.setOnClickListener {
            // "85kg" is sent as "85"; every wheel entry ends in "kg", so only the digits reach
            // onRole.
            dialogListener?.onRole((binding.roleWheel.currentItem as String).replace("kg", ""))
            this@WeightDialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            this@WeightDialog.dismiss()
        }


    }

    interface HeightDialogListener {
        fun onRole(value: String)
    }
}
