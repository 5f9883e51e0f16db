/*
 * Shows the user's own profile page, with a header, album thumbnails and one tab page.
 * onViewCreated wires the tabs, clicks and observers, then calls queryImageState. Its result
 * triggers getUser, and the user LiveData fills the header through initView. The toolbar switches
 * between a transparent style and a white style as the app bar scrolls. The updateToolBar and
 * isShow fields track which style is current, so onResume and onHiddenChanged can reapply it. The
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.brinevik.mansocia.pages.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.FragmentDashboardBinding
import com.brinevik.mansocia.ext.toAge
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.MainActivity
import com.brinevik.mansocia.pages.mine.set.EditPersonInfoActivity
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.viewmodel.user.MineViewModel

class DashboardFragment : Fragment() {

    /**
     * Nullable so onDestroyView can drop the view tree. The binding getter throws if it is read
     * outside the view lifecycle.
     */
    private var _binding: FragmentDashboardBinding? = null
    private val viewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }
    private val binding get() = _binding!!
    /**
     * Built once with the fragment, so createFragment always hands back this same instance. Its
     * index must match the tabs titles.
     */
    private val fragments = arrayOf(TagInfoFragment())
    private val tabs = arrayOf("标签")
    private var user: RepoUser = RepoUser()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before querying, so each time it is set the profile is re-fetched
        // once on resume.
        if (PreferencesManager(App.context).isVisUserPhotos) {
            PreferencesManager(App.context).isVisUserPhotos = false
            viewModel.queryImageState()
        }
        // Both toolbar methods are called, but each returns early unless updateToolBar matches it.
        // Only the current style is applied: with updateToolBar 1, initToolbarView runs and
        // updateToolbarView does nothing.
        initToolbarView()
        updateToolbarView()
        // This only ever shows the VIP badge. Hiding it is left to initView, which uses user.vip.
        if (PreferencesManager(App.context).isVip) {
            binding.userHead.vip.visibility=View.VISIBLE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions report here, so the toolbar style and VIP badge are reapplied
        // when the page becomes visible again.
        if (!hidden) {
            initToolbarView()
            updateToolbarView()
            if (PreferencesManager(App.context).isVip) {
                binding.userHead.vip.visibility=View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化标签页
        init()
        //点击事件
        clicks()
        //观察
        observe()
        // Starts the load chain: queryImageState emits, its observer calls getUser, and the user
        // observer renders the header.
        viewModel.queryImageState()
    }

    /**
     * 初始化
     */
    private fun init() {
        // The adapter is given the activity's fragment manager together with this fragment's
        // lifecycle.
        binding.viewPager2.adapter =
            object : FragmentStateAdapter(requireActivity().supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        //关联锚点
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    /**
     * 观察
     */
    private fun observe() {
        viewModel.user.observe(viewLifecycleOwner) {
            this.user = it
            initView(it)
        }
        viewModel.queryImageState.observe(viewLifecycleOwner) {
            // The emitted value is ignored; any emission simply re-fetches the user.
            viewModel.getUser()
        }
    }

    /**
     * 初始化视图
     * @param user RepoUser
     */
    private fun initView(user: RepoUser) {
        binding.userHead.nickName.text = (user.userName)
        // Fills cm_kg with the age derived from birthday, the height truncated to an integer, the
        // weight and the attribute.
        binding.userHead.cusInfo.text = (getString(
            R.string.cm_kg,
            toAge(user.birthday),
            user.height.toInt().toString(),
            user.weight.toString(),
            user.attribute.toString()
        ))
        binding.userHead.dynamic.text= (user.dynamic.toString())
        binding.userHead.follow.text= (user.followCount.toString())
        binding.userHead.fans.text= (user.fans.toString())
        binding.userHead.indo.text= (user.autograph)
        binding.userHead.indoL.visibility= if (user.autograph.isNotEmpty()) View.VISIBLE else View.GONE

        binding.title.text= (user.userName)
        binding.userHead.vip.visibility=if (user.vip==1) View.VISIBLE else View.GONE

        // If the signature spans more than two lines, it is clamped to two and the toggle shows
        // "查看更多". Otherwise the toggle text is blank.
        binding.userHead.checkMore.text= (if (binding.userHead.indo.lineCount > 2) {
            binding.userHead.indo.maxLines=(2)
            "查看更多"
        } else {
            ""
        })


        //背景大图
        loadPhotoView(binding.ivImage, user.backgroundUrl, null, R.mipmap.de_bg)
        //头像
        loadPhotoView(binding.userHead.headerIcon, user.headerUrl, null, R.mipmap.de_bg)
        //更多相册
        if (user.foodPhotosUrl.isNotEmpty() ||
            user.travelPhotosUrl.isNotEmpty() ||
            user.hobbyPhotosUrl.isNotEmpty() ||
            user.beautifulMomentPhotosUrl.isNotEmpty() ||
            user.petPhotosUrl.isNotEmpty()
        ) {
            // The strip appears if any album has a URL. Slots with an empty URL are skipped by
            // loadPhotoView, so their views keep their previous state.
            binding.userHead.photosScrollView.visibility=View.VISIBLE
            loadPhotoView(binding.userHead.im1, user.foodPhotosUrl, binding.userHead.ev1)
            loadPhotoView(binding.userHead.im2, user.hobbyPhotosUrl, binding.userHead.ev2)
            loadPhotoView(binding.userHead.im3, user.travelPhotosUrl, binding.userHead.ev3)
            loadPhotoView(binding.userHead.im4, user.beautifulMomentPhotosUrl, binding.userHead.ev4)
            loadPhotoView(binding.userHead.im5, user.petPhotosUrl, binding.userHead.ev5)

        } else {
            binding.userHead.photosScrollView.visibility=View.GONE
        }
    }

    /**
     * 点击事件
     */
    private fun clicks() {
        // The context is cast to MainActivity to open the drawer, so this fragment must be hosted
        // there.
        binding.toolbar.setNavigationOnClickListener {
            (context as MainActivity).open()
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = binding.appBarLayout.totalScrollRange;
            }

            // verticalOffset runs from 0 down to minus the total range. With a range of 1000 and
            // an offset of -700, 1000 - 700 = 300 < 400, so the white collapsed style is used.
            if (scrollRange + verticalOffset < 400) {//开始显示
                // updateToolBar records the current style; isShow keeps repeated callbacks in the
                // same zone from reapplying it.
                if (!isShow) {
                    updateToolBar = 0
                    updateToolbarView()
                }
            } else {
                if (isShow) {
                    updateToolBar = 1
                    initToolbarView()
                }
            }
        })
        //编辑
        binding.userHead.toEditPersonInfo.setOnClickListener {
            // The activity is started from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK.
            val application = AppGlobals.getApplication()
            val aty = Intent(application, EditPersonInfoActivity::class.java)
            aty.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(aty)
        }

        binding.userHead.checkMore.setOnClickListener {
            // Int.MAX_VALUE marks the expanded state. Tapping toggles between that and two lines
            // and swaps the label to match.
            if (binding.userHead.indo.maxLines == Int.MAX_VALUE) {
                binding.userHead.indo.maxLines = (2)
                binding.userHead.checkMore.text = ("查看更多")
            } else {
                binding.userHead.indo.maxLines = (Int.MAX_VALUE)
                binding.userHead.checkMore.text = ("收起")
            }

        }
    }

    private fun loadPhotoView(
        imageView: ImageView,
        url: String,
        ev: View?,
        placeHolder: Int = R.mipmap.de_header
    ) {
        // An empty URL leaves the image, its placeholder view and the default layout untouched.
        if (url.isEmpty()) return

        ev?.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        // The placeholder drawable is shown until Glide delivers the bitmap.
        Glide.with(requireActivity())
            .asBitmap()
            .placeholder(requireContext().getDrawable(placeHolder))
            .load(url)
            .into(imageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Collapsed style: opaque title, white bar, the icon_dr navigation icon and a white status bar
     * with dark font. isShow becomes true, so scrolling back up can revert it.
     */
    private fun updateToolbarView() {
        if (updateToolBar != 0) return
        binding.title.alpha = (1f)
        isShow = true
        binding.toolbar.setNavigationIcon(requireContext().getDrawable(R.mipmap.icon_dr))
        binding.toolbar.background = (requireContext().getDrawable(R.color.white))
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
    }

    /**
     * Expanded style over the background image: a hidden title, a transparent bar and a
     * transparent status bar. isShow becomes false.
     */
    private fun initToolbarView() {
        if (updateToolBar != 1) return
        binding.title.alpha = (0f)
        isShow = false
        binding.toolbar.setNavigationIcon(requireContext().getDrawable(R.mipmap.icon_dd))
        binding.toolbar.background = (requireContext().getDrawable(R.color.transparent))
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()

    }

    /**
     * Starts at 1, so the first resume applies the transparent expanded style.
     */
    private var updateToolBar = 1 //0:收起上推;1正常状态
    private var isShow = true //是否正在显示
    private var scrollRange = -1 //总滚动范围

    /**
     * Declares open(), but the navigation click calls MainActivity.open directly through a cast.
     */
    interface IDashboardFragmentDrawer {
        fun open()
    }
}
