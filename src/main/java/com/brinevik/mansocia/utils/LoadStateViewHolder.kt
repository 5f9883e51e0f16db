/*
 * A RecyclerView holder for a paging load state. It inflates the refresh header layout and, while
 * loading, shows an animated APNG read from a raw resource.
 */
package com.brinevik.mansocia.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.RefreshHeaderBinding

class LoadStateViewHolder(parent: ViewGroup, private val context: Context) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.refresh_header, parent, false)) {
    var binding: RefreshHeaderBinding

    init {
        binding = RefreshHeaderBinding.bind(itemView)
    }

    fun bindState(loadState: LoadState) {
        // Only the Loading state changes the view. Other states leave the image exactly as it was,
        // including visible.
        if (loadState is LoadState.Loading) {
            // A new loader and drawable are built on every Loading bind.
            val loader = ResourceStreamLoader(context, R.raw.loading)
            val drawable = APNGDrawable(loader)
            binding.loadPng.setImageDrawable(drawable)
            binding.loadPng.visibility = View.VISIBLE
        }
    }
}
