/*
 * Shows a fixed list with no paging, view model or refresh. The RecyclerView gets a linear layout
 * and an InteractionMessageDymAdapter built from the list [0, 1] and the flag true.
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

class Fragment3 : Fragment() {
    private lateinit var binding: InteractionFragmentBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container, and the root is returned for the fragment to place.
        binding = InteractionFragmentBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is built every time the view is created.
        binding.recyclerView.adapter = InteractionMessageDymAdapter(arrayListOf(0, 1), true)
    }

}
