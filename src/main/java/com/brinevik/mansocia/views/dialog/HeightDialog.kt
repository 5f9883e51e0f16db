package com.brinevik.mansocia.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.HeightDialogBinding

open class HeightDialog(
    private var dialogListener: HeightDialogListener? = null,
    private val value: String = "170"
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText("请选择您的身高")
        // 可选身高 140cm ~ 220cm
        val list = (140..220).map {
            "${it}cm"
        }
        binding.roleWheel.setData(list)
        // A blank or whitespace-only value falls back to "170".
        binding.roleWheel.setDefaultValue("${value.trim().removeSuffix("cm").trim().ifEmpty { "170" }}cm")
        binding.ok.setOnClickListener {
            // The unit is removed, so "175cm" reaches the listener as "175".
            dialogListener?.onRole((binding.roleWheel.currentItem as String).replace("cm", ""))
            this@HeightDialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            this@HeightDialog.dismiss()
        }
    }

    interface HeightDialogListener {
        fun onRole(value: String)
    }
}
