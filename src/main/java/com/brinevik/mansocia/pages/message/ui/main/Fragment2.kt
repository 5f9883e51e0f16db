/*
 * Shows a paged list in a RecyclerView and keeps a page-state flow and the pull-to-refresh spinner
 * in step with the list's loading. Items come from the view model's goVisitUserPagingData flow,
 * which is collected while the view exists and submitted to the adapter. The adapter's refresh
 * load state is mapped to pageState (Loading, Error, Empty or NotLoading) and ends the refresh
 * animation. Pull-to-refresh and refreshDataAction both call adapter.refresh(), and the footer's
 * retry calls adapter.retry(). binding is assigned in onCreateView, and onViewCreated depends on
 * that having run first.
 */
package com.brinevik.mansocia.pages.message.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinevik.mansocia.adapter.FooterAdapter
import com.brinevik.mansocia.adapter.message.InteractionMessageUserPageAdapter
import com.brinevik.mansocia.adapter.p3.PageState
import com.brinevik.mansocia.databinding.InteractionFragmentBinding
import com.brinevik.mansocia.pages.BaseFragment
import com.brinevik.mansocia.viewmodel.message.InteractionMessageViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class Fragment2 : BaseFragment(), BaseFragment.PagingPageState {
    /**
     * Reading this before onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InteractionFragmentBinding
    /**
     * Lazy, so the ViewModelProvider is only asked for the view model on first use, which is the
     * collect in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(InteractionMessageViewModel::class)
    }
    val adapter = InteractionMessageUserPageAdapter(1)
    /**
     * Starts as Loading until the load-state listener in onViewCreated emits a new state.
     */
    override val pageState: MutableStateFlow<PageState> = MutableStateFlow(PageState.Loading)
    override val refreshDataAction: () -> Unit = {
        adapter.refresh()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater rather than the inflater parameter, and
        // not attached to container.
        binding = InteractionFragmentBinding.inflate(layoutInflater)
        initPageState(binding.root, "下拉刷新,查看我查看的用户")
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val footerAdapter = FooterAdapter {
            adapter.retry()
        }
        // withLoadStateFooter wraps both adapters in one, so the footer follows the append load
        // state and its retry reruns a failed page load.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(footerAdapter)
        // 设置下拉刷新监听
        binding.smartRefreshLayout.setOnRefreshListener {
            // 触发刷新操作
            adapter.refresh()
        }
        // The view lifecycle scope cancels this collection when the view is destroyed, so a
        // recreated view does not leave a second collector running.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.goVisitUserPagingData.collect {
                // Submit the paging data to the adapter.
                adapter.submitData(it)
            }
        }

        adapter.addLoadStateListener { loadStates ->
            when (val refreshState = loadStates.refresh) {
                is LoadState.Loading -> {
                    // A refresh while items are already shown keeps the list on screen instead of
                    // switching to the loading state.
                    if (adapter.itemCount == 0) {
                        // emit is a suspend function, so it runs in a coroutine.
                        lifecycleScope.launch { pageState.emit(PageState.Loading) }
                    }
                }
                is LoadState.Error -> {
                    // Only the message is carried into a new Throwable, and the original
                    // exception's type and stack are dropped.
                    val errorMessage = refreshState.error.message ?: "Unknown error"
                    lifecycleScope.launch {
                        pageState.emit(PageState.Error(Throwable(errorMessage)))
                    }
                    // 刷新结束，停止下拉刷新动画
                    binding.smartRefreshLayout.finishRefresh()
                }
                is LoadState.NotLoading -> {
                    lifecycleScope.launch {
                        // itemCount is read when the coroutine runs. For example, a refresh that
                        // ends with 0 items gives Empty, and one with 20 items gives NotLoading.
                        if (adapter.itemCount == 0) {
                            pageState.emit(PageState.Empty)
                        } else {
                            pageState.emit(PageState.NotLoading)
                        }
                    }
                    // Passes the item count at the moment the refresh finishes.
                    footerAdapter.setAdapterItemCount(adapter.itemCount)
                    // 刷新结束，停止下拉刷新动画
                    binding.smartRefreshLayout.finishRefresh()
                }
            }
        }
    }

}
