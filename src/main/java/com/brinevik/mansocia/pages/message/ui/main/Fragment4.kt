/*
 * Shows the interaction message list: it inflates the interaction layout and fills its
 * RecyclerView with an InteractionMessageDymAdapter built from the fixed two-item list 0 and 1.
 */
package com.brinevik.mansocia.pages.message.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinevik.mansocia.adapter.message.InteractionMessageDymAdapter
import com.brinevik.mansocia.databinding.InteractionFragmentBinding

/**
 * 消息-通互动
 */
class Fragment4 : Fragment() {
    private lateinit var binding: InteractionFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InteractionFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreateView because the binding must already exist, and a
        // vertical linear layout lists the items top to bottom.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter =
            InteractionMessageDymAdapter(arrayListOf(0, 1))
    }
}
