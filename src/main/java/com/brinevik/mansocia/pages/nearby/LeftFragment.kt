/*
 * Shows a paged list of users in a RecyclerView inside a pull-to-refresh layout, with an optional
 * banner header on top. When the view is created it reads the location permission, sets up the
 * adapter (first showing any first page cached in preferences), registers observers and listeners,
 * and loads the first page. load() asks LeftViewModel for users and sends a signal through the
 * activity-scoped events view model. The list observer puts each result into the adapter, stops
 * the refresh animations and toggles the empty view. Banner data from HomeViewModel adds or
 * removes the header, and a matching event re-applies the layout and starts a refresh.
 */
package com.brinevik.mansocia.pages.nearby

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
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
import com.brinevik.mansocia.databinding.HomeLeftFragmentBinding
import com.brinevik.mansocia.model.user.BannerData
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.BaseFragment
import com.brinevik.mansocia.service.LocationService
import com.brinevik.mansocia.utils.CommitEvents
import com.brinevik.mansocia.utils.PermissionUtil
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.CommitEventsViewModel
import com.brinevik.mansocia.viewmodel.nearby.HomeViewModel
import com.brinevik.mansocia.viewmodel.nearby.LeftViewModel
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeftFragment : BaseFragment() {
    private val viewModel by lazy { ViewModelProvider(this)[LeftViewModel::class.java] }
    internal val homeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * Activity-scoped, so events pass between this fragment and its siblings, while the two view
     * models above belong to this fragment alone.
     */
    private val eventsViewModel: CommitEventsViewModel by activityViewModels()

    private lateinit var bannerViewHeader: View
    private lateinit var bannerView: BannerViewPager<BannerData>

    private var isCreate = false
    /**
     * Holds the kind of the last load() call so the list observer knows whether to replace or
     * append.
     */
    private var isOnRefresh = false
    internal lateinit var binding: HomeLeftFragmentBinding
    /**
     * When false, pulling to refresh opens the permission dialog instead of loading.
     */
    internal var granted = true
    /**
     * A field rather than view state, so it survives view recreation: once the first result has
     * arrived, a rebuilt view neither loads automatically nor restores the cache.
     */
    private var isFirstPage = true

    private var newAdapter = NewLeftFragmentPageAdapter()
    /**
     * Kept so updateRecyclerView can remove it before re-adding it, and spacing is never applied
     * twice.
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
        binding = HomeLeftFragmentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        granted =
            XXPermissions.isGranted(requireContext(), Permission.ACCESS_FINE_LOCATION)

        initAdapter()

        observe()
        listener()

        if (isFirstPage){
            load(true)
        }
    }

    private fun observe() {
        viewModel.list.observe(viewLifecycleOwner) {
            val adapter = newAdapter
            if (isFirstPage) {
                adapter.setNewData(it)

                // Caches the first page as JSON so initAdapter can show it before the next network
                // result arrives.
                val preferencesManager = PreferencesManager(requireContext())
                val json = Gson().toJson(it)
                preferencesManager.nearByFirstData = json

                // Fetches the banner one second after the first page, in the fragment's scope
                // rather than the view's.
                lifecycleScope.launch {
                    delay(1000)
                    homeViewModel.getBannerData()  // 走第二个接口
                }

                isFirstPage = false
            } else {
                // An empty result on refresh clears the list; every other result goes to
                // setPageData with the refresh flag.
                if (isOnRefresh && it.isEmpty()){
                    adapter.clear()
                    CoroutineScope(Dispatchers.Main).launch {
                        adapter.notifyDataSetChanged()
                    }
                }else{
                    adapter.setPageData(isOnRefresh, it)
                }
            }

            // Both are called whatever started the load, so neither animation is left running.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()

            binding.recyclerView.setStateViewEnabled(adapter.data.isEmpty())
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            eventsViewModel.events.collect {
                if (it == CommitEvents.HomeFragmentToLeftFragment) {
                    updateRecyclerView()
                    // 进行页面刷新  数据重新加载
                    binding.smartRefreshLayout.autoRefresh()
                }
            }
        }

        homeViewModel.bannerData.observe(viewLifecycleOwner) {
            initBannerView(it)
        }
    }

    /**
     * Does nothing until initAdapter creates the decoration. isGrid is read on each call: true
     * gives three columns with spacing, false gives one column with no spacing. Removing first
     * means the decoration is present at most once.
     */
    internal fun updateRecyclerView() {
        gridSpacingItemDecoration?.let {
            binding.recyclerView.removeItemDecoration(it)
            val spanCount = if (PreferencesManager(requireContext()).isGrid) {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                3
            } else {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
                1
            }
            if (spanCount == 3) {
                binding.recyclerView.addItemDecoration(it)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Banner data is fetched again each time the fragment becomes visible.
        if (!hidden) {
            homeViewModel.getBannerData()
        }
    }


    private fun initAdapter() {
        // Inflated without a parent; it joins the list only when banners exist.
        bannerViewHeader =
            LayoutInflater.from(requireContext()).inflate(R.layout.empty_banner_header, null)

        bannerView = bannerViewHeader.findViewById(R.id.banner_view)

        gridSpacingItemDecoration = GridSpacingItemDecoration(3, 0, true)

        updateRecyclerView()

        binding.recyclerView.isNestedScrollingEnabled = false

        // Starts with an empty banner, so no header is shown at first.
        initBannerView(ArrayList())

        binding.recyclerView.addFooterView(R.layout.empty_grid_footer)

        // 设置空布局
        binding.recyclerView.setStateView(R.layout.home_recy_empty_view)

        val preferencesManager = PreferencesManager(requireContext())
        val json = preferencesManager.nearByFirstData
        // The TypeToken keeps the generic List<RepoUser> type for Gson, so the cached users are
        // shown before any network result.
        if (isFirstPage && json.isNotEmpty()) {
            val users = Gson().fromJson<List<RepoUser>>(
                json,
                object : TypeToken<List<RepoUser>>() {
                }.type
            )
            newAdapter.setNewData(users)
            binding.recyclerView.setStateViewEnabled(false) // 是否显示空布局
        }


        binding.recyclerView.adapter = newAdapter

        // 走第二个接口
        homeViewModel.getBannerData()
    }

    /**
     * Any header counts as the banner header. Example: a header is present and the list is empty,
     * so it is removed; there is no header and two banners arrive, so it is added; in every other
     * case nothing changes.
     */
    private fun initBannerView(list: ArrayList<BannerData>) {
        bannerView.setAdapter(HomeBannerAdapter()).create(list)
        val hasHeader = binding.recyclerView.headerViewCount > 0
        if (hasHeader && list.isEmpty()) {
            binding.recyclerView.removeHeaderView(bannerViewHeader)
        }
        if (!hasHeader && list.isNotEmpty()) {
            binding.recyclerView.addHeaderView(bannerViewHeader)
        }
    }

    private fun listener() {

        binding.smartRefreshLayout.setOnRefreshListener {
            if (granted) {
                load(true)
            } else {
                binding.smartRefreshLayout.finishRefresh()
                // 未考拉取定位权限，弹窗展示
                PermissionUtil.showPermissionDialog(
                    requireContext(),
                    requireActivity().supportFragmentManager,
                    getString(R.string.location_per_dialog_con),
                    "定位",
                    arrayOf(Permission.ACCESS_FINE_LOCATION)
                ) {
                    // 打开一个定位服务
                    requireContext().startService(
                        Intent(
                            requireActivity(),
                            LocationService::class.java
                        )
                    )

                    // After the dialog's callback starts the location service, the flag is set and
                    // a refresh is started after 500 ms, which now goes through load(true).
                    granted = true
                    binding.smartRefreshLayout.finishRefresh()
                    lifecycleScope.launch {
                         binding.smartRefreshLayout.autoRefresh(500)
                    }
                }
            }
        }

        // Loading more does not depend on the permission flag.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            load(false)
        }
    }

    private fun load(
        onRefresh: Boolean
    ) {
        // Set before launching, so the observer sees the right mode when the result arrives.
        this.isOnRefresh = onRefresh
        lifecycleScope.launch {
            viewModel.getUsers(requireContext(), onRefresh)
        }

        // A separate launch, so the signal to the other fragment does not wait for the user fetch.
        lifecycleScope.launch {
            eventsViewModel.leftFragmentToHomeFragment()
        }
    }

}
