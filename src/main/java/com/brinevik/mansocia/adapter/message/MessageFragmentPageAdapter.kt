/*
 * Binds MessageUser rows to the conversation list. Each created row's menu-state listener keeps
 * swipeLayoutList in step, and a delete tap closes every open menu before passing the item to
 * itemMenuClick. Row taps go to itemClick, except the system row, which opens
 * SystemMessageActivity directly. The row text and time come from the draft when there is one.
 */
package com.brinevik.mansocia.adapter.message

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeLayout
import com.bumptech.glide.Glide
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.MessageListItemViewBinding
import com.brinevik.mansocia.ext.conversionTime
import com.brinevik.mansocia.ext.messageType
import com.brinevik.mansocia.model.message.MessageUser
import com.brinevik.mansocia.pages.message.SystemMessageActivity

/**
 * Rows of the messages tab: one conversation each, with a swipe menu holding the delete button.
 * swipeLayoutList holds the rows whose menu is open, so closeSwipeLayout can close them all.
 */
class MessageFragmentPageAdapter(
    private val context: Context,
    private val list: List<MessageUser>,
    private val listener: IMessageFragmentPageAdapterListener
) : RecyclerView.Adapter<MessageFragmentPageAdapter.ViewHolder>() {

    /**
     * Holds each open menu at most once, and a row leaves it when its menu closes.
     */
    val swipeLayoutList = ArrayList<SwipeLayout>()

    fun closeSwipeLayout() {
        // A copy, because closing a menu removes its row from the list through the listener.
        ArrayList(swipeLayoutList).forEach { it.closeMenu() }
        // Cleared after closing, so no layout stays listed even if a close didn't report back.
        swipeLayoutList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MessageListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once per created holder, so a recycled row keeps the same listener.
        binding.swipeLayout.setOnMenuStateChangeListener { layout, open ->
            if (open) {
                if (!swipeLayoutList.contains(layout)) swipeLayoutList.add(layout)
            } else {
                swipeLayoutList.remove(layout)
            }
        }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(private val binding: MessageListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessageUser) {
            // A recycled row starts closed.
            binding.swipeLayout.settle(false, false)
            Glide.with(context)
                .load(item.faceUrl)
                .placeholder(R.mipmap.de_header)
                .into(binding.headerIcon)
            binding.nickName.text = item.nickName
            // The system row (HttpSystemMessageService) carries its latest title and time as the draft.
            val draft = item.draftText.isNotEmpty()
            // A non-empty draftText wins for both text and time. Otherwise messageType formats the
            // last message from its type and text, and timestamp gives the time.
            binding.messageContent.text = if (draft) item.draftText else item.elemType.messageType(item.textElem)
            binding.lastTime.text = (if (draft) item.draftTimestamp else item.timestamp).conversionTime()
            // The badge text is set even at zero, and only its visibility hides it.
            binding.unReadNum.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            binding.unReadNum.text = item.unreadCount.toString()
            binding.distance.visibility = View.GONE
            binding.vip.visibility = View.GONE
            binding.content.setOnClickListener {
                // Compared by id, so only the row with SYSTEM_USER_ID bypasses itemClick.
                if (item.userId == SYSTEM_USER_ID) {
                    context.startActivity(Intent(context, SystemMessageActivity::class.java))
                } else {
                    listener.itemClick(item)
                }
            }
            binding.deleteButton.setOnClickListener {
                // Menus close before the listener runs, so a row about to be removed doesn't leave
                // an open menu tracked.
                closeSwipeLayout()
                listener.itemMenuClick(item)
            }
        }
    }

    companion object {
        /** The system-message row's id (HttpSystemMessageService). */
        const val SYSTEM_USER_ID = "brinevik.admin.system"
    }

    interface IMessageFragmentPageAdapterListener {
        fun itemClick(messageUser: MessageUser)
        fun itemMenuClick(messageUser: MessageUser)
    }
}
