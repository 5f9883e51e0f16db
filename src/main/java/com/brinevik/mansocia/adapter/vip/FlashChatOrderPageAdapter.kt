/*
 * Paged counterpart of FlashChatOrderAdapter: PagingDataAdapter supplies the items, and COMPARATOR
 * lets it compute row changes between pages of FlashChatTimeOrder. Rows are bound the same way,
 * except for how the amount is written.
 */
package com.brinevik.mansocia.adapter.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.FlashChatOrderItemBinding
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder

class FlashChatOrderPageAdapter :
    PagingDataAdapter<FlashChatTimeOrder, FlashChatOrderPageAdapter.ViewHolder>(COMPARATOR) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may return null for a placeholder. Such a row is skipped and keeps any text from
        // an earlier bind of the recycled holder.
        val item = getItem(position)
        item?.let {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FlashChatOrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    class ViewHolder(private val binding: FlashChatOrderItemBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(order: FlashChatTimeOrder) {
            binding.orderId.text = context.getString(R.string.orderid, order.id)
            binding.orderStatus.text = when (order.status) {
                1 -> "正在使用"
                2 -> "订单完成"
                3 -> "订单关闭"
                4 -> "订单退款"
                5 -> "待付款"
                else -> "正在使用"
            }
            val amount = order.amount ?: ""
            // Unlike FlashChatOrderAdapter, an amount of "0" is also dropped and a colon is put in
            // front. For example, remarks "x" with amount "30" shows "x :30元", while "0" shows "x
            // ".
            val tempAmount = if (amount.isNotEmpty() && amount != "0") ":$amount" + "元" else ""
            binding.flashChatTimes.text = order.remarks.plus(" ").plus(tempAmount)
            // replace changes every "T" in the string, not just the first.
            binding.flashChatTime.text = order.createTime.replace("T", " ")
        }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<FlashChatTimeOrder>() {
            override fun areItemsTheSame(
                oldItem: FlashChatTimeOrder,
                newItem: FlashChatTimeOrder
            ): Boolean {
                // Rows count as the same item when their ids match, even if other fields changed.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: FlashChatTimeOrder,
                newItem: FlashChatTimeOrder
            ): Boolean {
                // Content changes are detected with the equals of FlashChatTimeOrder; a difference
                // rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
