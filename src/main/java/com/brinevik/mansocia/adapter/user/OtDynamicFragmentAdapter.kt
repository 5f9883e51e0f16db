/*
 * Fills a grid with a push button at position 0, followed by one cell for each dataList entry.
 * Every cell inflates the same layout, and bind shows either the button part or the item part
 * depending on the view type fixed at creation. Clicks on item cells call
 * IDynamicFragmentAdapter.itemClick. The button cell gets no listener here.
 */
package com.brinevik.mansocia.adapter.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinevik.mansocia.databinding.AdapterDynamicGridItemBinding

class OtDynamicFragmentAdapter(private val dataList: List<Int>,private var iDynamicFragmentAdapter: IDynamicFragmentAdapter) : RecyclerView.Adapter<OtDynamicFragmentAdapter.ViewHolder>() {

    /**
     * View types are compared by ordinal, which gives PUSH_BUTTON 0 and ITEM 1.
     */
    enum class DynamicFragmentAdapterItemType(type: Int){
        PUSH_BUTTON(0),
        ITEM(1)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
        // A holder's view type never changes, so button holders are never given this listener,
        // even after recycling.
        if (holder.itemViewType != DynamicFragmentAdapterItemType.PUSH_BUTTON.ordinal){
            holder.itemView.setOnClickListener {
                iDynamicFragmentAdapter.itemClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDynamicGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,parent.context,viewType)
    }

    /**
     * The extra slot is the button, so an empty list still shows one cell; three entries give four
     * cells.
     */
    override fun getItemCount(): Int = dataList.size + 1

    /**
     * Only position 0 is the button. bind reads nothing from dataList, so only its size matters.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> DynamicFragmentAdapterItemType.PUSH_BUTTON.ordinal
            else -> DynamicFragmentAdapterItemType.ITEM.ordinal
        }
    }

    class ViewHolder(private val binding:AdapterDynamicGridItemBinding,private val context:Context,private val viewType:Int):RecyclerView.ViewHolder(binding.root) {
        fun bind(){
            binding.pushButton.visibility = if (viewType == DynamicFragmentAdapterItemType.PUSH_BUTTON.ordinal) View.VISIBLE else View.GONE
            binding.itemView.visibility = if (viewType == DynamicFragmentAdapterItemType.ITEM.ordinal) View.VISIBLE else View.GONE
        }
    }

    interface IDynamicFragmentAdapter{
        fun itemClick()
    }
}
