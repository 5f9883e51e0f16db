/*
 * Lets the user pick hobbies from a fixed list of twelve tags shown in a FlowLayout inside a
 * bottom sheet. onViewCreated turns the comma-joined value into list indexes to preselect and
 * hands the list to a TagAdapter. It then limits the selection through the flow layout. When ok is
 * pressed, the flow layout's selected indexes are mapped back onto the list, and the names go to
 * the listener.
 */
package com.brinevik.mansocia.views.dialog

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
 * Bottom sheet for choosing up to 5 hobbies. The choice layout of MudeDialog is reused with its
 * title overwritten. value carries the earlier choice comma-joined, and onValue returns the new
 * choice in the same format, in list order.
 */
class HobbyDialog(private val dialogListener: DialogListener? = null, private val value: String = "") :
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and read only from onViewCreated and the click handlers, all of
     * which run after it.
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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "请选择您的兴趣爱好"
        val list = arrayListOf(
            "运动", "健身", "旅行", "美食", "音乐", "电影",
            "游戏", "阅读", "摄影", "宠物", "动漫", "户外"
        )
        // Matching is exact per piece, so "运动, 音乐" with a space after the comma preselects only
        // 运动; names not in the list are ignored.
        val split = value.split(",")
        val selectSet = HashSet<Int>()
        list.forEachIndexed { index, s ->
            if (split.contains(s)) {
                selectSet.add(index)
            }
        }
        binding.ok.setOnClickListener {
            val selectedSet = binding.flowLayout.selectedList
            // Filtering list by index keeps the output in list order whatever order the tags were
            // tapped, e.g. tags at indexes 5 and 0 give "运动,电影".
            dialogListener?.onValue(list.filterIndexed { index, _ -> selectedSet.contains(index) }
                .joinToString(","))
            dismiss()
        }
        binding.qx.setOnClickListener {
            dismiss()
        }
        val adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                return flowItem(t)
            }
        }
        // The preselection is given to the adapter before the adapter is set on the flow layout;
        // with no matches the call is skipped.
        if (selectSet.isNotEmpty()) {
            adapter.setSelectedList(selectSet)
        }
        binding.flowLayout.adapter = adapter
        binding.flowLayout.setMaxSelectCount(5)
        // The check reads the selection size when the listener runs, so the hint appears as soon
        // as the count reaches 5.
        binding.flowLayout.setOnSelectListener {
            if (binding.flowLayout.selectedList.size >= 5) {
                ("兴趣爱好不能超过5个").showToast()
            }
        }
    }

    /**
     * Builds the view for one tag. Sizes go through dip2px so padding and minimum size scale with
     * screen density. It reads context, so it must run while the fragment is attached.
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

    interface DialogListener {
        fun onValue(value: String)
    }
}
