/*
 * Feeds a RecyclerView whose first cell is always a push button and whose remaining cells are
 * items, one per entry of dataList. getItemViewType picks the kind from the position, and
 * onCreateViewHolder passes it into the ViewHolder. bind then shows the matching view of the
 * shared layout and hides the other. Only item cells forward clicks, through
 * IDynamicFragmentAdapter.itemClick, without position or data.
 */
package com.brinevik.mansocia.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.brinevik.mansocia.databinding.AdapterDynamicGridItemBinding

class DynamicFragmentAdapter(
        private val dataList: List<Int>,
        private var iDynamicFragmentAdapter: IDynamicFragmentAdapter
) :
        RecyclerView.Adapter<DynamicFragmentAdapter.ViewHolder>() {

    /**
     * The adapter uses the ordinals as view-type codes, so reordering these constants changes the
     * codes.
     */
    enum class DynamicFragmentAdapterItemType(value: Int) {
        PUSH_BUTTON(0),
        ITEM(1)
    }

    class ViewHolder(private val binding: AdapterDynamicGridItemBinding,private val context: Context,private val viewType: Int) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.pushButton.visibility=if (viewType==DynamicFragmentAdapterItemType.PUSH_BUTTON.ordinal) View.VISIBLE else View.GONE
            binding.itemView.visibility=if (viewType==DynamicFragmentAdapterItemType.ITEM.ordinal) View.VISIBLE else View.GONE
        }
    }

    interface IDynamicFragmentAdapter {
        fun itemClick()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
        // A holder's viewType is fixed when it is created, so a recycled push-button holder never
        // receives this listener.
        if (holder.itemViewType!=DynamicFragmentAdapterItemType.PUSH_BUTTON.ordinal){
            holder.itemView.setOnClickListener {
                iDynamicFragmentAdapter.itemClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDynamicGridItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, parent.context,viewType)
    }

    override fun getItemCount(): Int {
        // One extra slot holds the push button at position 0; three entries give four cells, with
        // items at 1 to 3.
        return dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) DynamicFragmentAdapterItemType.PUSH_BUTTON.ordinal else DynamicFragmentAdapterItemType.ITEM.ordinal
    }

}
