/*
 * Supplies a recycler list of user item rows whose count follows the size of the given integer
 * list; each holder keeps the context of the parent it was inflated in, alongside its view
 * binding.
 */
package com.brinevik.mansocia.adapter.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinevik.mansocia.databinding.InteractionMessageUserItemViewBinding
import com.brinevik.mansocia.model.user.RepoUser

class InteractionMessageUserAdapter(private val list:MutableList<Int>): RecyclerView.Adapter<InteractionMessageUserAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InteractionMessageUserItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,parent.context)
    }

    /**
     * The row count comes only from the list size, so the owner must call a notify method after
     * changing the list before the view shows the new count.
     */
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(private val binding: InteractionMessageUserItemViewBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RepoUser) = with(binding) {

        }

    }
}
