/*
 * Shows one row per entry of the given integer list, each inflated from the dym item layout, and
 * passes the adapter-wide isReply flag to every row as it binds.
 */
package com.brinevik.mansocia.adapter.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brinevik.mansocia.databinding.InteractionMessageDymItemViewBinding
import com.brinevik.mansocia.model.user.RepoUser

class InteractionMessageDymAdapter(private val list:MutableList<Int>,private val isReply:Boolean = false): RecyclerView.Adapter<InteractionMessageDymAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InteractionMessageDymItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,parent.context)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = RepoUser()

        holder.bind(item,isReply)
    }

    class ViewHolder(private val binding: InteractionMessageDymItemViewBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RepoUser,isReply: Boolean) = with(binding) {

            // Both views follow the same flag, so only one of them shows: with isReply true, reply
            // is visible and content is gone, and the reverse when it is false.
            reply.isVisible = isReply
            content.isGone = isReply

        }
    }
}
