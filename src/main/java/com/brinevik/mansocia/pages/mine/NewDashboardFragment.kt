/*
 * Shows the user's profile page: a header filled from MineViewModel's user LiveData, a background
 * image, up to five album slots, a VIP banner, and a one-tab ViewPager2 below. onViewCreated sizes
 * the toolbar, wires the pager, click and scroll listeners and observers, then calls
 * queryImageState; every image-state emission calls getUser_2, whose user result redraws the
 * header through initView. The toolbar has a transparent look near the top and a solid white look
 * past the scroll threshold, switched by updateToolbarView and initToolbarView through the shared
 * updateToolBar and isShow flags, so each look is applied once per threshold crossing. onResume
 * and onHiddenChanged reapply the look that matches the last scroll position.
 */
package com.brinevik.mansocia.pages.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.FragmentNewDashboardBinding
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.ext.toAge
import com.brinevik.mansocia.ext.toRole
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.BaseFragment
import com.brinevik.mansocia.pages.ImagePreviewActivity
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.pages.mine.set.EditPersonInfoActivity
import com.brinevik.mansocia.pages.vip.VipCenterActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.user.MineViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class NewDashboardFragment: BaseFragment() {
    private lateinit var binding: FragmentNewDashboardBinding
    /**
     * Captured in onCreateView and read in onViewCreated: in multi-window mode the toolbar gets no
     * status-bar top margin.
     */
    private var isInMultiWindowMode = false
    /**
     * Scoped to this fragment and created on first use.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }

    /**
     * Each position maps to one prebuilt instance that the pager adapter returns as is; the array
     * must stay as long as tabs, because the tab mediator reads tabs[position] for every page.
     */
    private val fragments = arrayOf(
        TagInfoFragment()
    )

    // 导航项名称
    private val tabs = arrayOf(
        "\u8d44\u6599"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewDashboardBinding.inflate(inflater, container, false)
        isInMultiWindowMode = requireActivity().isInMultiWindowMode
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // One-shot preference flag: it is cleared before the query, so the refresh happens on a
        // single resume; the query result then reloads the user through the observer in observe.
        if (PreferencesManager(App.context).isVisUserPhotos) {
            PreferencesManager(App.context).isVisUserPhotos = false
            viewModel.queryImageState()
        }

        checkView()

        // Only turns the badge on; hiding it is left to initView, which sets it from the user's
        // vip field.
        if (PreferencesManager(App.context).isVip) {
            binding.userHead.vip.visibility = View.VISIBLE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched with show/hide get no onResume, so the toolbar look, user data and
        // VIP badge are refreshed here when the fragment becomes visible.
        if (!hidden) {
            checkView()
            viewModel.getUser_2()
            if (PreferencesManager(App.context).isVip) {
                binding.userHead.vip.visibility = View.VISIBLE
            }
        }
    }

    private fun checkView() {
        // Forces exactly one toolbar method to run for the current position: flag 1 lets
        // initToolbarView run (near the top), flag 0 lets updateToolbarView run. Example:
        // scrollMove 500 > scrollHeight 350 gives flag 0, so the white look is applied and
        // initToolbarView is skipped.
        updateToolBar = if (scrollMove <= scrollHeight) 1 else 0
        updateToolbarView()
        initToolbarView()
        // Leaves the flag as the scroll listener would after that same look, 0 near the top and 1
        // past the threshold, so the next crossing toggles the look again.
        updateToolBar = if (scrollMove <= scrollHeight) 0 else 1
    }

    /**
     * scrollHeight and the bar heights are pixels set in onViewCreated; scrollMove is the latest
     * scrollY from the scroll listener, read by checkView.
     */
    private var scrollHeight = 0
    private var scrollMove = 0
    private var statusBarHeight = 0
    private var toolBarHeight = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scrollHeight = dip2px(350f,requireContext())      // toobar 效果滚动高度
        statusBarHeight = if (isInMultiWindowMode) 0 else getStatusBarHeightUsingWindowInsets()
        toolBarHeight = dip2px(50f,requireContext())            // 自定义toolbar 高度
        // 动态设置 Toolbar 的顶部边距
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
             toolBarHeight
        )
        // Pushes the toolbar below the status bar; the same sum is used as the sticky offset in
        // updateToolbarView.
        layoutParams.setMargins(0, statusBarHeight, 0, 0)
        binding.toolbar.layoutParams = layoutParams

        init()
        clicks()
        observe()
        // Starts the first load: the image-state result triggers getUser_2 in observe.
        viewModel.queryImageState()
    }

    private fun init(){
        // 设置适配器
        binding.viewPager2.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            // 设置 Tab 标题
            tab.text = tabs[position]
        }.attach()

        binding.tabLayout.setBackgroundResource(R.drawable.bottom_sheet_top_radius_bg)
    }

    private fun observe(){
        viewModel.user.observe(viewLifecycleOwner) {
            // The user is null once the data is wiped (signed in elsewhere, exit): nothing to show.
            user = it ?: return@observe
            initView(it)
        }

        // Any emission, whatever its value, leads to a fresh user fetch whose result arrives on
        // viewModel.user.
        viewModel.queryImageState.observe(viewLifecycleOwner) {
            viewModel.getUser_2()
        }
    }

    private fun initView(it: RepoUser) {
        binding.userHead.nickName.text = it.userName
        // cm_kg takes four arguments in order: age from birthday, height truncated to an integer,
        // weight, and role from attribute.
        binding.userHead.cusInfo.text = getString(
            R.string.cm_kg,
            it.birthday.toAge(),
            it.height.toInt().toString(),
            it.weight.toString(),
            it.attribute.toRole()
        )
        binding.userHead.dynamic.text = it.dynamic.toString()
        binding.userHead.follow.text = it.followCount.toString()
        binding.userHead.fans.text = it.fans.toString()
        binding.userHead.indo.text = it.autograph
        binding.userHead.indoL.visibility = if (it.autograph.isNotEmpty()) View.VISIBLE else View.GONE
        binding.title.text = it.userName
        binding.userHead.vip.visibility = if (it.vip == 1) View.VISIBLE else View.GONE
        // Signatures longer than 38 characters are clamped to two lines with a toggle; length
        // records the case (3 for long, 1 for short), and the checkMore listener only toggles when
        // length is above 2.
        binding.userHead.checkMore.text = if (it.autograph.length > 38) {
            // 显示更多
            length = 3
            binding.userHead.indo.maxLines = 2
            getString(R.string.check_more)
        } else {
            length = 1
            ""
        }

        // The banner is only shown for non-VIP users. It stays hidden for the rest of the day
        // once it is closed, because the stored yyyy-MM-dd string equals today's.
        if (it.vip != 1) {
            val now = LocalDate.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val formattedToday = now.format(formatter)

            // vip banner
            binding.userHead.vipBanner.visibility = if (PreferencesManager(requireContext()).vipBannerDate != formattedToday) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.userHead.vipBanner.visibility = View.GONE
        }

        // 头像
        loadPhotoView(binding.userHead.headerIcon, it.headerUrl, null)

        // 背景图
        Glide.with(requireActivity())
            .asBitmap()
            .centerCrop()
            .transition(BitmapTransitionOptions.withCrossFade())
            .placeholder(requireContext().getDrawable(R.mipmap.de_bg))
            .load(it.backgroundUrl)
            .into(object : SimpleTarget<Bitmap>() {
                // The bitmap becomes the view's background, not its image source, after Glide's
                // centerCrop.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.ivImage.background = BitmapDrawable(resource)
                }
            })

        // 相册轮播
        if (
            it.foodPhotosUrl.isNotEmpty()
            || it.travelPhotosUrl.isNotEmpty()
            || it.hobbyPhotosUrl.isNotEmpty()
            || it.beautifulMomentPhotosUrl.isNotEmpty()
            || it.petPhotosUrl.isNotEmpty()
        ) {
            // Shown when at least one album has a URL; empty slots are skipped by loadPhotoView.
            // Slot order is food, hobby, travel, moment, pet, which differs from the order of the
            // check above.
            binding.userHead.photosScrollView.visibility = View.VISIBLE

            loadPhotoView(binding.userHead.im1, it.foodPhotosUrl, binding.userHead.ev1)
            loadPhotoView(binding.userHead.im2, it.hobbyPhotosUrl, binding.userHead.ev2)
            loadPhotoView(binding.userHead.im3, it.travelPhotosUrl, binding.userHead.ev3)
            loadPhotoView(binding.userHead.im4, it.beautifulMomentPhotosUrl, binding.userHead.ev4)
            loadPhotoView(binding.userHead.im5, it.petPhotosUrl, binding.userHead.ev5)
        } else {
            binding.userHead.photosScrollView.visibility = View.GONE
        }
    }

    /**
     * Gate shared with isShow: 1 allows initToolbarView, 0 allows updateToolbarView; starting at 1
     * lets the first scroll near the top apply the transparent look.
     */
    private var updateToolBar = 1
    private fun clicks() {
        binding.toolbar.setNavigationOnClickListener {
            (context as MainActivity).open()
        }

        binding.scrollerLayout.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            scrollMove = scrollY
            // Trace with scrollHeight 350: scrollY 100 with flag 1 applies the transparent look
            // and sets flag 0; scrollY 200 changes nothing; scrollY 400 with isShow true applies
            // the white look, clears isShow and sets flag 1; scrollY 500 is ignored until the view
            // returns to 350 or less.
            if (scrollY <= scrollHeight) {
                initToolbarView()
                updateToolBar = 0   // 滚动到头需要执行一次
            }

            if (isShow && scrollY > scrollHeight) {
                updateToolbarView()
                updateToolBar = 1   // 已经执行了，只叫依旧执行一次
            }
        }
        binding.userHead.closeVipBanner.setOnClickListener {
            val now = LocalDate.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

            // Same yyyy-MM-dd format that initView compares against.
            PreferencesManager(requireContext()).vipBannerDate = now.format(formatter)
            binding.userHead.vipBanner.visibility = View.GONE
        }
        binding.userHead.vipBanner.setOnClickListener {
            startActivity(Intent(requireContext(), VipCenterActivity::class.java))
        }
        binding.userHead.toEditPersonInfo.setOnClickListener {
            // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required; a
            // non-Activity context without it makes startActivity throw.
            AppGlobals.getApplication().startActivity(
                Intent(AppGlobals.getApplication(), EditPersonInfoActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        binding.userHead.checkMore.setOnClickListener {
            // Only long signatures toggle; maxLines equal to Int.MAX_VALUE marks the expanded
            // state, and the label alternates between check_more and expand.
            if (length > 2) kotlin.run {
                if (binding.userHead.indo.maxLines == Int.MAX_VALUE) {
                    // 收起
                    binding.userHead.indo.maxLines = 2
                    binding.userHead.checkMore.text = getString(R.string.check_more)
                } else {
                    // 显示全部
                    binding.userHead.indo.maxLines = Int.MAX_VALUE
                    binding.userHead.checkMore.text = getString(R.string.expand)
                }
            }
        }
    }
    private var length = 0
    /**
     * An empty URL returns before any change, so the slot keeps its layout default and ev stays as
     * it is. Otherwise ev is hidden, the image is shown and loaded with a crossfade, and a tap
     * opens ImagePreviewActivity with the URL under the key url, from the application context with
     * NEW_TASK.
     */
    private fun loadPhotoView(imageView: ImageView, url: String, ev: View?, placeHolder: Int = R.mipmap.de_bg) {
        if (url.isEmpty()) {
            return
        }

        ev?.visibility = View.GONE
        imageView.visibility = View.VISIBLE

        // 加载网络图片到 ImageView
        Glide.with(requireActivity())
            .asBitmap()
            .placeholder(requireContext().getDrawable(placeHolder))
            .load(url)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(imageView)

        imageView.setOnClickListener {
            // 跳转到图片预览页面
            AppGlobals.getApplication().startActivity(
                Intent(AppGlobals.getApplication(), ImagePreviewActivity::class.java)
                    .putExtra("url", url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    /**
     * True while the transparent look is on; the scroll listener checks it so updateToolbarView is
     * only attempted from that look.
     */
    private var isShow = true
    /**
     * Solid look: visible title, white bar and status bar with dark font, and a sticky offset of
     * toolbar plus status bar height so pinned content stops below the bar. Runs only when
     * updateToolBar is 0.
     */
    private fun updateToolbarView() {
        if (updateToolBar == 0) kotlin.run {
            binding.title.alpha = 1f

            isShow = false

            binding.toolbar.navigationIcon = requireContext().getDrawable(R.mipmap.icon_dr)
            binding.toolbar.background = requireContext().getDrawable(R.color.white)
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()

            binding.scrollerLayout.setStickyOffset(toolBarHeight + statusBarHeight)
        }
    }

    /**
     * Reverse of updateToolbarView: hidden title, transparent bar and status bar, sticky offset 0;
     * runs only when updateToolBar is 1.
     */
    private fun initToolbarView() {
        if (updateToolBar == 1) kotlin.run {
            binding.title.alpha = 0f

            isShow = true

            binding.toolbar.navigationIcon = requireContext().getDrawable(R.mipmap.icon_dd)
            binding.toolbar.background = requireContext().getDrawable(R.color.transparent)
            ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init()

            binding.scrollerLayout.setStickyOffset(0)
        }
    }

    private fun getStatusBarHeightUsingWindowInsets(): Int {
        val rootWindowInsets = View(requireContext()).rootWindowInsets
        // When the insets are null, the height comes from the system status_bar_height dimen
        // instead.
        return rootWindowInsets?.systemWindowInsetTop ?: getStatusBarHeight(requireContext())
    }

    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is not found, which yields a height of 0.
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Last non-null user delivered by the observer in observe.
     */
    private var user = RepoUser()
}
