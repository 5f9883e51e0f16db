/*
 * Shows two fragment pages in a ViewPager2 under a fixed, fill-width TabLayout, with the page to
 * open first taken from the intent. Each tab gets a custom inflated view whose title background
 * switches between a selected and an unselected drawable as tabs change. onCreate must set the
 * starting page before initView runs. initView builds the adapter, attaches the mediator that
 * creates the tabs, registers the selection listener, and only then styles and selects the
 * starting tab.
 */
package com.brinevik.mansocia.pages.message

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.databinding.ActivityInteractionBinding
import com.brinevik.mansocia.databinding.InteractionToplayoutItemBinding
import com.brinevik.mansocia.pages.message.ui.main.Fragment1
import com.brinevik.mansocia.pages.message.ui.main.Fragment2

class InteractionActivity : AppCompatActivity() {

    /**
     * Taken from the "page" extra and used as a tab index, so only 0 or 1 is valid; any other
     * value makes getTabAt return null and the !! below throw.
     */
    private var currentItem: Int = 0
    private val titles: ArrayList<String> = arrayListOf("来访", "查看")
    private lateinit var binding: ActivityInteractionBinding

    /**
     * The adapter returns these same instances by position, and its item count is this array's
     * size, so titles needs an entry for each of them.
     */
    val fragments = arrayOf<Fragment>(Fragment1(), Fragment2())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        binding = ActivityInteractionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        currentItem = intent.getIntExtra("page", 0)
        initView()
    }


    private fun initView() {

        binding.headerLayout.headerTitle.text = "互动消息"

        binding.viewPager2.adapter =
            object : FragmentStateAdapter(this) {

                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]

                }
            }



        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // Tabs exist only after attach(), so getTabAt below must follow it; the custom view set
        // here is what updateTabItemView looks up.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            val inflateBinding: InteractionToplayoutItemBinding =
                InteractionToplayoutItemBinding.inflate((LayoutInflater.from(baseContext)))
            tab.customView = inflateBinding.root
            inflateBinding.title.text = titles[position]
        }.attach()



        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabItemView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabItemView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Styled by hand because the listener was added after tab 0 was already selected. With
        // page 0, select() only fires the empty onTabReselected.
        updateTabItemView(binding.tabLayout.getTabAt(currentItem)!!, true)

        binding.tabLayout.getTabAt(currentItem)!!.select()

        binding.headerLayout.backImage.setOnClickListener {
            finish()
        }
    }


    /**
     * Does nothing for tabs without a custom view; the view must contain a TextView with id title.
     */
    private fun updateTabItemView(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView = tab.customView
        if (customView != null) {
            val textView = customView.findViewById<TextView>(R.id.title)
            if (isSelect) {
                textView.setBackgroundResource(R.drawable.interaction_top_item_s)
            } else {
                textView.setBackgroundResource(R.drawable.interaction_top_item_n)
            }
        }
    }

}
