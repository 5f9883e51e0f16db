/*
 * Lets the user choose several of six body-type labels in a bottom sheet that reuses the
 * MudeDialog layout under a new title, preselecting the labels found in value. Before matching,
 * older names in value are rewritten to the current labels. OK reports the selected labels through
 * onValue, joined with commas in list order, and then dismisses. Cancel only dismisses.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.MudeDialogBinding
import com.brinevik.mansocia.ext.dip2px
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class MyLoveShapeDialog(var dialogListener: DialogListener? = null, private val value:String = "") :
    BottomSheetDialogFragment() {
    /**
     * Inflated from the MudeDialog layout and assigned in onCreateView.
     */
    private lateinit var binding: MudeDialogBinding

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
        binding = MudeDialogBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "请选择您喜欢的体型"
        val list = arrayListOf("肌肉","偏瘦","匀称","肉壮","微壮","偏胖")
        val selectSet = HashSet<Int>()
        if (!value.isNullOrEmpty()){
            // map legacy type names onto the current ones
            val split = value
                .replace("熊","微壮")
                .replace("猴","偏瘦")
                .replace("狒狒","肉壮")
                .split(",")
            // The replacements are plain substring swaps made before splitting: "熊,匀称" becomes
            // "微壮,匀称", which selects positions 4 and 2, and unknown entries select nothing.
            list.forEachIndexed { index, s ->
                if (split.contains(s)){
                    selectSet.add(index)
                }
            }
        }
        binding.ok.setOnClickListener {
            val selectedSet = binding.flowLayout.selectedList
            // Output follows list order: positions {5, 0} give "肌肉,偏胖", and an empty selection
            // passes an empty string.
            val arrayListOf = arrayListOf<String>()
            list.forEachIndexed { index, s ->
                if (selectedSet.contains(index)){
                    arrayListOf.add(s)
                }
            }
            dialogListener?.onValue(arrayListOf.joinToString(","))
            dismiss()
        }
        binding.qx.setOnClickListener {
           dismiss()
        }
        val adapter = object : TagAdapter<String>(list){
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: String
            ): View {
               return flowItem(t)
            }
        }
        // Set only when something matched, otherwise the adapter keeps its default state.
        if (selectSet.isNotEmpty()){
            adapter.setSelectedList(selectSet)
        }
        binding.flowLayout.adapter = adapter
    }

    /**
     * Builds each tag as a centred TextView with a fixed text size, colour, minimum size and dp
     * padding, styled the same as the tags in MudeDialog.
     */
    private fun flowItem(data: String): TextView {
        return TextView(context).apply {
            text = data
            textSize = 14f
            setTextColor(context.getColor(R.color.f111111))
            minHeight = 24F.dip2px(context)
            minWidth = 45F.dip2px(context)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.edit_info_tag_radio_bg)
            setPadding(
                15F.dip2px(context),
                5F.dip2px(context),
                15F.dip2px(context),
                5F.dip2px(context)
            )
        }
    }



    /**
     * Receives the comma-joined selection; the listener is optional, so without one OK only closes
     * the sheet.
     */
    interface DialogListener {
        fun onValue(value: String)
    }
}
