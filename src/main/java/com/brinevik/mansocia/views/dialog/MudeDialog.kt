/*
 * Shows a bottom sheet where the user picks up to five of six fixed labels in a tag flow layout,
 * with the labels already in the comma-separated `value` preselected. onCreateView inflates the
 * binding. onViewCreated then builds the label list, works out which positions to preselect, wires
 * the OK and cancel buttons and attaches the adapter. OK turns the selected positions back into a
 * comma-joined string in list order, hands it to the listener's onRole and dismisses the sheet.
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
import com.brinevik.mansocia.utils.showToast
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * dialogListener may be null, in which case OK only dismisses; value holds the previous selection
 * as comma-separated labels.
 */
class MudeDialog(var dialogListener: MudeDialogListener? = null, private val value:String = "") :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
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
        val list = arrayListOf("聊天","约会","朋友","情侣","一起健身","其他")
        // Holds positions in list rather than label strings, because the adapter selects by index:
        // value "朋友,其他" gives {2, 5}, and entries not in list are ignored.
        val selectSet = HashSet<Int>()
        if (!value.isNullOrEmpty()){
            val split = value.split(",")
            list.forEachIndexed { index, s ->
                if (split.contains(s)){
                    selectSet.add(index)
                }
            }
        }
        binding.ok.setOnClickListener {
            val selectedSet = binding.flowLayout.selectedList
            // Walking list rather than the selected set keeps the output in list order whatever
            // order the tags were tapped: positions {3, 0} give "聊天,情侣", and no selection gives an
            // empty string.
            val arrayListOf = arrayListOf<String>()
            list.forEachIndexed { index, s ->
                if (selectedSet.contains(index)){
                    arrayListOf.add(s)
                }
            }
            dialogListener?.onRole(arrayListOf.joinToString(","))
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
        if (selectSet.isNotEmpty()){
            adapter.setSelectedList(selectSet)
        }
        binding.flowLayout.adapter = adapter
        // The layout caps the selection at five, and the listener below shows a toast as soon as
        // the count reaches five.
        binding.flowLayout.setMaxSelectCount(5)
        binding.flowLayout.setOnSelectListener {
            if (binding.flowLayout.selectedList.size>=5){
                ("兴趣爱好不能超过5个").showToast()
            }
        }
    }

    /**
     * Builds one centred tag view per label, with sizes and padding given in dp and converted
     * through dip2px, on the shared tag background.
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



    interface MudeDialogListener {
        fun onRole(value: String)
    }
}
