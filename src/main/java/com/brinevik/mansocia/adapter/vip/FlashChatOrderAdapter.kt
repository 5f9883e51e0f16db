/*
 * Binds a fixed list of FlashChatTimeOrder into rows showing the order id through a string
 * resource, a label for the status code, the remarks followed by the amount, and the creation
 * time.
 */
package com.brinevik.mansocia.adapter.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.FlashChatOrderItemBinding
import com.brinevik.mansocia.model.vip.FlashChatTimeOrder

class FlashChatOrderAdapter(private val dataList: ArrayList<FlashChatTimeOrder>) :
    RecyclerView.Adapter<FlashChatOrderAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = dataList[position]
        holder.bind(order)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FlashChatOrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    /**
     * The list size is read as-is, so changes to dataList only appear after the caller notifies
     * the adapter.
     */
    override fun getItemCount(): Int = dataList.size

    class ViewHolder(private val binding: FlashChatOrderItemBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(order: FlashChatTimeOrder) {
            binding.orderId.text = context.getString(R.string.orderid, order.id)
            // Codes 1 to 5 have their own labels; any other code shows the same label as 1.
            binding.orderStatus.text = when (order.status) {
                1 -> "正在使用"
                2 -> "订单完成"
                3 -> "订单关闭"
                4 -> "订单退款"
                5 -> "待付款"
                else -> "正在使用"
            }

            // A null amount counts as empty. For example, remarks "x" with amount "30" shows "x
            // 30元", while an empty amount shows "x " with a trailing space.
            val amount = order.amount ?: ""
            val tempAmount = if (amount.isNotEmpty()) amount + "元" else ""
            binding.flashChatTimes.text = order.remarks.plus(" ").plus(tempAmount)
            // A "T" between date and time becomes a space, as in HttpVipService.
            binding.flashChatTime.text = order.createTime.replace("T", " ")
        }
    }
}
