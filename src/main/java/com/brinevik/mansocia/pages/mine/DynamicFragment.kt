/*
 * Sets up a RecyclerView as a two-column vertical staggered grid, pads every item by 10 dp on each
 * side, and binds a DynamicFragmentAdapter fed with a one-element integer list and a click
 * callback that does nothing. The binding is assigned in onCreateView, and initView only runs
 * afterwards from onViewCreated, so it can rely on the binding being ready.
 */
package com.brinevik.mansocia.pages.mine

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brinevik.mansocia.adapter.mine.DynamicFragmentAdapter
import com.brinevik.mansocia.databinding.FragmentDynamicBinding
import com.brinevik.mansocia.ext.dip2px

class DynamicFragment : Fragment() {
    private lateinit var binding: FragmentDynamicBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDynamicBinding.inflate(layoutInflater)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        val layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        layoutManager.spanCount = 2
        // With this strategy the layout manager may move items between the two columns to close
        // gaps left when item heights differ.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every side gets the same offset, so two neighbouring items end up 20 dp apart
                // (10 + 10) while the grid's outer edge gets only 10 dp.
                val space = dip2px(10f,requireContext())
                outRect.top = space
                outRect.bottom = space
                outRect.left = space
                outRect.right = space
            }
        })
        // (1..1).toList() yields [1], so the adapter receives exactly one item.
        val dataSource: List<Int> = (1..1).toList()
        binding.recyclerView.adapter = DynamicFragmentAdapter(dataSource,object :DynamicFragmentAdapter.IDynamicFragmentAdapter{
            override fun itemClick() {

            }

        })
    }
}
