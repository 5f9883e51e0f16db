/*
 * Shows a bottom sheet with a wheel for picking exactly one of six body-type labels. The wheel
 * starts on value after oldTypeToNewType has converted it. OK reads the wheel's current item,
 * passes it as a string to the listener's onValue and dismisses, while cancel only dismisses.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.HeightDialogBinding
import com.brinevik.mansocia.ext.oldTypeToNewType

/**
 * value defaults to an older type name, which is passed through oldTypeToNewType before it becomes
 * the wheel's default.
 */
class MyShapeDialog(var dialogListener: DialogListener? = null,private val value:String ="熊") :
    BottomSheetDialogFragment() {
    private lateinit var binding: HeightDialogBinding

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
        binding = HeightDialogBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "请选择您的体型"
        val list = arrayListOf("肌肉","偏瘦","匀称","肉壮","微壮","偏胖")
        binding.roleWheel.setData(list)
        binding.roleWheel.setDefaultValue(value.oldTypeToNewType())
        binding.ok.setOnClickListener {
            val currentItem = binding.roleWheel.currentItem
            // The cast relies on the wheel holding the String items given to setData above; with
            // no listener the pick is dropped.
            dialogListener?.onValue(currentItem as String)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }


    interface DialogListener {
        fun onValue(value: String)
    }
}
