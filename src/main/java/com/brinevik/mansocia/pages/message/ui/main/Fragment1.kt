/*
 * Shows a paged list of users in a RecyclerView, fed by the view model's visitUserPagingData and
 * followed by a load-more footer. Pull-to-refresh and refreshDataAction both call
 * adapter.refresh(). The adapter's refresh load state is turned into pageState values (Loading,
 * Error, Empty, NotLoading) and ends the refresh animation. binding is set in onCreateView and
 * must exist before onViewCreated uses it.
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

/**
 * 访问用户列表
 */
class Fragment1 : BaseFragment(), BaseFragment.PagingPageState {


    private  lateinit var binding: InteractionFragmentBinding
    private val viewModel: InteractionMessageViewModel by lazy {
        ViewModelProvider(this).get(InteractionMessageViewModel::class)
    }


    /**
     * Created when the fragment is constructed, not with the view, so it keeps its loaded items
     * when the view is rebuilt and is attached again in onViewCreated.
     */
    private val adapter = InteractionMessageUserPageAdapter(0)

    /**
     * Starts as Loading, so the page shows its loading state until the first refresh result
     * arrives.
     */
    override val pageState:MutableStateFlow<PageState> =MutableStateFlow<PageState>(PageState.Loading)




    /**
     * Reloads from the first page, the same call that pull-to-refresh makes.
     */
    override val refreshDataAction: () -> Unit={
        adapter.refresh()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= InteractionFragmentBinding.inflate (layoutInflater)
        initPageState(binding.root, "下拉刷新,查看来访用户")
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 构建：加载更多 的脚布局
        val mFooterAdapter = FooterAdapter { adapter.retry() }
        // The footer follows the append load state; its retry callback repeats the failed page
        // load.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(
            footer = mFooterAdapter
        )
        binding.smartRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        // Collection is tied to the view's lifecycle and stops when the view is destroyed, while
        // new PagingData replaces the old in the adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.visitUserPagingData.collect {
                adapter.submitData(it)
            }
        }

        // Only the refresh state is mapped here; append progress is shown by the footer.
        adapter.addLoadStateListener { loadState ->
            when (val refresh = loadState.refresh) {
                is LoadState.Loading -> {
                    // With items already shown, a refresh keeps them visible under the pull
                    // animation instead of switching to the loading page.
                    if (adapter.itemCount == 0){
                     lifecycleScope.launch { pageState.emit(PageState.Loading) }
                    }
                }

                is LoadState.Error -> {
                    // 处理加载错误
                    val errorMessage = refresh.error.message ?: "Unknown error"
                    // The listener is not a suspend function, so emits are launched in a
                    // coroutine.
                    lifecycleScope.launch { pageState.emit(PageState.Error(Throwable(errorMessage))) }
                    // 刷新结束，停止下拉刷新动画
                    binding.smartRefreshLayout.finishRefresh()
                }

                is LoadState.NotLoading -> {
                  //   处理数据加载完成的情况
                    lifecycleScope.launch {
                        if (adapter.itemCount == 0) {
                            pageState.emit(PageState.Empty)
                        }else{
                        pageState.emit(PageState.NotLoading)}
                    }
                    mFooterAdapter.setAdapterItemCount(adapter.itemCount)
                    // 刷新结束，停止下拉刷新动画
                    binding.smartRefreshLayout.finishRefresh()
                }

            }
        }


    }
}
