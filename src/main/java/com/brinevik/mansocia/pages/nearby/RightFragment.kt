/*
 * Shows a pull-to-refresh, paged grid or list of users with an optional banner header, fed by
 * RightViewModel and HomeViewModel. onViewCreated reads the location permission, builds the
 * adapter (showing the first page cached as JSON from an earlier run), registers the observers,
 * and then attaches the refresh and load-more listeners. load() asks the view model for a page,
 * and the list observer either replaces or appends that page depending on isOnRefresh. A
 * CommitEventsViewModel shared with the activity carries events both ways: an incoming
 * HomeFragmentToLeftFragment event rebuilds the layout and refreshes, and every load sends
 * leftFragmentToHomeFragment.
 */
package com.brinevik.mansocia.pages.nearby

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brinevik.mansocia.R
import com.brinevik.mansocia.adapter.HomeBannerAdapter
import com.brinevik.mansocia.adapter.nearby.left.GridSpacingItemDecoration
import com.brinevik.mansocia.adapter.nearby.left.NewLeftFragmentPageAdapter
import com.brinevik.mansocia.databinding.HomeRightFragmentBinding
import com.brinevik.mansocia.model.user.BannerData
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.BaseFragment
import com.brinevik.mansocia.service.LocationService
import com.brinevik.mansocia.utils.CommitEvents
import com.brinevik.mansocia.utils.PermissionUtil
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.CommitEventsViewModel
import com.brinevik.mansocia.viewmodel.nearby.HomeViewModel
import com.brinevik.mansocia.viewmodel.nearby.RightViewModel
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RightFragment : BaseFragment() {

    private lateinit var binding: HomeRightFragmentBinding
    /**
     * Scoped to this fragment, not the activity, so it is not shared with sibling fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RightViewModel::class.java]
    }

    private val homeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    /**
     * Activity-scoped, so other fragments of the same activity see the same event stream.
     */
    private val eventsViewModel: CommitEventsViewModel by activityViewModels()
    /**
     * Read once per view creation; while false, pull-to-refresh shows the permission dialog
     * instead of loading.
     */
    private var granted = true

    /**
     * Stays true until the first list emission arrives; while true, onResume triggers a load and
     * initAdapter restores the cached page.
     */
    private var isFirstPage = true

    private var newAdapter = NewLeftFragmentPageAdapter()

    /**
     * Written by load() and read by the list observer to decide whether an emission replaces or
     * appends the data.
     */
    private var isOnRefresh = false

    private var isCreate = false

    /**
     * 顶部banner
     */
    private lateinit var bannerViewHeader: View
    private lateinit var bannerView: BannerViewPager<BannerData>


    /**
     * 间隔item
     */
    private var gridSpacingItemDecoration: RecyclerView.ItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isCreate) {
            isCreate = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeRightFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            homeViewModel.getBannerData()
        }
    }

    override fun onResume() {
        super.onResume()
        // After the first page arrives, later resumes no longer reload.
        if (isFirstPage) {
            load(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        granted = XXPermissions.isGranted(requireContext(), Permission.ACCESS_FINE_LOCATION)
        initAdapter()
        observe()
        listener()
    }

    private fun observe() {
        viewModel.list.observe(viewLifecycleOwner, Observer {
            if (isFirstPage) {
                newAdapter.setNewData(it)
                // The first page is saved as JSON in onlineFirstData, so the next initAdapter can
                // show it before the network answers.
                Gson().toJson(it).apply {
                    PreferencesManager(requireContext()).run {
                        onlineFirstData = this@apply
                    }
                }
                isFirstPage = false
            } else {
                // A refresh that returns nothing empties the list; any other emission is passed to
                // setPageData with the refresh flag.
                if (isOnRefresh && it.isEmpty()) {
                    newAdapter.clear()
                    CoroutineScope(Dispatchers.Main).launch {
                        newAdapter.notifyDataSetChanged()
                    }
                } else {
                    newAdapter.setPageData(isOnRefresh, it)
                }
            }
            // Both indicators are stopped on every emission, whichever action started the load.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            // The empty-state view is only ever disabled here, once any data exists; nothing in
            // this class turns it back on.
            if (it.isNotEmpty() || newAdapter.data.isNotEmpty()) {
                binding.recyclerView.setStateViewEnabled(false)
            }
        })

        homeViewModel.bannerData.observe(viewLifecycleOwner) {
            initBannerView(it)
        }

        //订阅页面通信
        viewLifecycleOwner.lifecycleScope.launch{
            // Collects for as long as the view lifecycle lasts; events other than
            // HomeFragmentToLeftFragment are ignored.
            eventsViewModel.events.collect{
                when(it){
                    CommitEvents.HomeFragmentToLeftFragment->{
                        updateRecyclerView()
                        binding.smartRefreshLayout.autoRefresh()
                    }
                    else->{}
                }
            }
        }
    }

    /**
     * 更新RecyclerView
     */
    private fun updateRecyclerView(){
        // Does nothing while the decoration is null, so initAdapter creates the decoration before
        // calling this. With isGrid it uses 3 columns plus spacing; otherwise it uses 1 column and
        // leaves the decoration removed.
        gridSpacingItemDecoration?.let { decoration ->
            // 移除旧的ItemDecoration
            binding.recyclerView.removeItemDecoration(decoration)
            // 根据最新的布局情况更新布局管理器
            if (PreferencesManager(requireContext()).isGrid) {
                binding.recyclerView.layoutManager =
                    GridLayoutManager(context, 3)
                // 重新添加ItemDecoration
                binding.recyclerView.addItemDecoration(decoration)
            }else{
                binding.recyclerView.layoutManager =
                    GridLayoutManager(context, 1)

            }
        }

    }

    private fun initAdapter() {
        bannerViewHeader = LayoutInflater.from(requireContext())
            .inflate(R.layout.empty_banner_header, null)
        bannerView = bannerViewHeader.findViewById(R.id.banner_view)
        // Must be assigned before updateRecyclerView below, or the layout manager would never be
        // set.
        gridSpacingItemDecoration = GridSpacingItemDecoration(3, 0, true)
        updateRecyclerView()
        binding.recyclerView.setNestedScrollingEnabled(false)
        // Starts with an empty banner, so no header is added until banner data arrives.
        initBannerView(arrayListOf())
        binding.recyclerView.addFooterView(R.layout.empty_grid_footer)
        binding.recyclerView.setStateView(R.layout.home_recy_empty_view)
        val temp = PreferencesManager(requireContext()).onlineFirstData
        // The cached JSON is only used before the first live page; a non-empty cache also hides
        // the empty-state view at once.
        if (isFirstPage && temp.isNotEmpty()) {
            val type = object : TypeToken<List<RepoUser>>() {}.type
            val data = Gson().fromJson<List<RepoUser>>(temp, type)
            newAdapter.setNewData(data)
            binding.recyclerView.setStateViewEnabled(false)
        }
        binding.recyclerView.adapter = newAdapter
        homeViewModel.getBannerData()
    }

    private fun initBannerView(banners: ArrayList<BannerData>) {
        bannerView.apply {
            setAdapter(HomeBannerAdapter())
            create(banners)
        }
        // Treats any existing header as the banner header. Example: header present and banners
        // empty gives removal; no header and 2 banners gives addition.
        val isHaveHeader = binding.recyclerView.headerViewCount > 0
        if (isHaveHeader && banners.isEmpty()) {
            binding.recyclerView.removeHeaderView(bannerViewHeader)
        }
        if (!isHaveHeader && banners.isNotEmpty()) {
            binding.recyclerView.addHeaderView(bannerViewHeader)
        }
    }

    @SuppressLint("MissingPermission")
    private fun listener() {
        binding.smartRefreshLayout.setOnRefreshListener {
            // With permission, a refresh loads page one. Without it, the spinner is stopped first
            // and the dialog is shown.
            if (granted) {
                load(true)
            } else {
                binding.smartRefreshLayout.finishRefresh()
                PermissionUtil.showPermissionDialog(
                    requireContext(),
                    requireActivity().supportFragmentManager,
                    getString(R.string.location_per_dialog_con),
                    "定位",
                    arrayOf(Permission.ACCESS_FINE_LOCATION)
                ) {
                    // Runs as the dialog's callback. It starts LocationService, marks the
                    // permission as granted, and loads 500 ms later.
                    requireContext().startService(
                        Intent(
                            requireActivity(),
                            LocationService::class.java
                        )
                    )
                    granted = true
                    lifecycleScope.launch {
                        delay(500)
                        load(true)
                    }
                }
            }
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            load(false)
        }
    }

    private fun load(refresh: Boolean) {
        // Set before launching, so the observer sees the right mode when the result is emitted.
        isOnRefresh = refresh
        lifecycleScope.launch {
            viewModel.getUsers(requireContext(), refresh)
        }
        // Sent on every load, both refresh and load-more, independently of the user request above.
        lifecycleScope.launch {
            //发送页面通知
            eventsViewModel.leftFragmentToHomeFragment()
        }
    }
}
