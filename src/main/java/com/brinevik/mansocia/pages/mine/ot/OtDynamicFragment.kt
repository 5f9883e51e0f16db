package com.brinevik.mansocia.pages.mine.ot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinevik.mansocia.databinding.FragmentDynamicBinding

class OtDynamicFragment() : Fragment() {
    // The user id rides in the arguments, so the page that Android rebuilds after a rotation or a
    // process restart shows the same user.
    constructor(userId: String) : this() {
        arguments = Bundle().apply { putString("userId", userId) }
    }
    private val userId: String get() = requireArguments().getString("userId")!!
    private lateinit var binding: FragmentDynamicBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDynamicBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On every view creation the list is hidden and the empty placeholder is shown; nothing in
        // this fragment ever makes the list visible.
        binding.recyclerView.visibility = View.GONE
        binding.emptyView.dt.visibility = View.VISIBLE
    }
}
