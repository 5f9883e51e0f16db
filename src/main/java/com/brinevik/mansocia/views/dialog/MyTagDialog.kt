/*
 * A bottom sheet lets the user pick one of two tags, carrying the values 1 and 2, and reports the
 * pick through DialogListener. onViewCreated builds a single-select flow layout over that list and
 * preselects the tag for the incoming value. flowItem builds each tag's view, with an icon chosen
 * by its value. OK maps the selected index back to its value, passes it to the listener and closes
 * the sheet; cancel only closes it.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.TagDialogBinding
import com.brinevik.mansocia.ext.dip2px
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * value is the 1-based value to preselect; 0 or less falls back to the first tag.
 */
class MyTagDialog(
    private var dialogListener: DialogListener? = null,
    private val value:Int = 0
) : BottomSheetDialogFragment() {


    private lateinit var binding: TagDialogBinding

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
    ): View {
        binding =  TagDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = arrayListOf(1,2)
        val dialog = this
        binding.flowLayout.setMaxSelectCount(1)
        binding.ok.setOnClickListener{
            // Keeps the list entries whose index is selected, so selected index 1 yields value 2.
            dialogListener?.onValue(list.filterIndexed { index, i ->
                binding.flowLayout.selectedList.contains(index)
            }.toList().first())
            dialog.dismiss()
        }
        binding.qx.setOnClickListener {
            dialog.dismiss()
        }

        val adapter =  object : TagAdapter<Int>(list) {
            override fun getView(parent: FlowLayout?, position: Int, t: Int): View {
                return dialog.flowItem(t)
            }
        }


        // keep one tag selected at all times
        binding.flowLayout.setOnSelectListener {
            if (binding.flowLayout.selectedList.isEmpty()) {
                // Restores the first tag, value 1, whenever a tap clears the selection.
                adapter.setSelectedList(hashSetOf(0))
            }
        }
        // Converts the 1-based value to an index, so value 2 selects index 1 and value 0 selects
        // index 0.
        adapter.setSelectedList(hashSetOf(if (value > 0) value-1 else 0))
        binding.flowLayout.setAdapter(adapter)
    }

    fun flowItem(data:Int):View{
        val item = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_tag_item,null)
        // Value 1 gets icon_niu; any other value gets icon_nongfu.
        item.findViewById<ImageView>(R.id.tag).setImageResource(if (data == 1) R.mipmap.icon_niu else R.mipmap.icon_nongfu)

        // 20 dp horizontal and 5 dp vertical padding, converted to pixels for this context.
        item.setPadding(
            20f.dip2px(item.context),
            5f.dip2px(item.context),
            20f.dip2px(item.context),
            5f.dip2px(item.context),
        )
        item.setBackgroundResource(R.drawable.edit_info_tag_radio_bg)
        return item
    }
    interface DialogListener {
        fun onValue(value:Int)
    }


}
