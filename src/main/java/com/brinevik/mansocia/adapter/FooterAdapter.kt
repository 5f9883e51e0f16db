/*
 * Shows the paged list's load state as one extra row under the items. Paging asks
 * displayLoadStateAsItem whether the row appears, and this adapter extends that answer with an
 * end-of-list case. The holder then picks the spinner, text and click action from that same state.
 */
package com.brinevik.mansocia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinevik.mansocia.databinding.LoadingFooterBinding

/**
 * Footer of the paged lists: a spinner while the next page loads, a tap-to-retry line when it
 * failed, and a "no more" line at the end of a list that has items (the count comes from
 * setAdapterItemCount).
 */
class FooterAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<FooterAdapter.ViewHolder>() {

    /**
     * Starts at 0, so until the owner reports a count the end-of-list row stays hidden.
     */
    private var adapterItemCount = 0

    fun setAdapterItemCount(count: Int) {
        adapterItemCount = count
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The base shows the row for Loading and Error. The added case shows NotLoading at the end
        // only when there are items, so an empty list gets no footer.
        return super.displayLoadStateAsItem(loadState) ||
            (loadState is LoadState.NotLoading && loadState.endOfPaginationReached && adapterItemCount > 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding = LoadingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    inner class ViewHolder(private val binding: LoadingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(loadState: LoadState) {
            binding.progressBar.visibility =
                if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.loadMoreText.text = when (loadState) {
                is LoadState.Loading -> "加载中..."
                is LoadState.Error -> "加载失败，点击重试"
                else -> "没有更多了"
            }
            if (loadState is LoadState.Error) {
                // Cleared in every other state, so a recycled row that once failed doesn't still
                // retry when tapped.
                binding.root.setOnClickListener { retry() }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }
}
