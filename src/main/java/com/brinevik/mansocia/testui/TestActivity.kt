/*
 * Shows a two-tab page where a ViewPager2 is paged through a TabLayout, and switches the toolbar
 * and status bar between a transparent and a white look as the page scrolls. onCreate inflates the
 * binding first, because the adapter, the tab mediator and the scroll listener all reach their
 * views through it. The scroll listener and the isScrollDown field together make sure the
 * restyling runs only when the scroll position crosses 300, not on every scroll event.
 */
package com.brinevik.mansocia.testui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.FragmentNewDashboardBinding
import com.brinevik.mansocia.pages.mine.DynamicFragment
import com.brinevik.mansocia.pages.mine.TagInfoFragment

class TestActivity : AppCompatActivity() {
    private lateinit var binding: FragmentNewDashboardBinding
    /**
     * True while scrollY is above 300. It lets the scroll listener restyle the bars only when the
     * threshold is crossed.
     */
    private var isScrollDown = false
    /**
     * The adapter's createFragment hands back these instances by position, so position 0 is
     * DynamicFragment and position 1 is TagInfoFragment.
     */
    private val fragments = arrayOf(DynamicFragment(), TagInfoFragment())
    private val tabs = arrayOf("动态", "标签")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity 可以在正常模式和全面屏模式间无缝切换
        enableEdgeToEdge()
        binding = FragmentNewDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //沉浸式一体化
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()

        //view页绑定
        binding.viewPager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }
        // Tab titles are read from tabs using the same index as fragments, so both arrays must
        // keep the same length and order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position -> tab.text = tabs[position] }.attach()

        // 滚动超过 300 后切换标题栏和状态栏样式
        binding.scrollerLayout.setOnVerticalScrollChangeListener { v, scrollY, old, status ->
            if (scrollY > 300) {
                // For example, scrolling from 250 to 320 applies the white style once. Scrolling
                // on to 400 finds isScrollDown already true and skips it.
                if (!isScrollDown) {
                    binding.title.alpha = 1f
                    binding.toolbar.setNavigationIcon(R.mipmap.icon_dr)
                    binding.toolbar.setBackgroundResource(R.color.white)
                    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()

                }
                isScrollDown = true
            } else {
                if (isScrollDown) {
                    binding.title.alpha = 0f
                    binding.toolbar.setNavigationIcon(R.mipmap.icon_dd)
                    binding.toolbar.setBackgroundResource(R.color.transparent)
                    ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()

                }
                isScrollDown = false
            }


        }

    }
}
