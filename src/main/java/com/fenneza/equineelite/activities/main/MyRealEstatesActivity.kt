/*
 * Shows the user's real-estate listings as two ViewPager pages from MyRealEstateTabsAdapter, under
 * a TabLayout. The tab listener moves the pager, and the page listener selects the tab, which
 * keeps both on the same index. The listeners are registered before the adapter is set.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.adapters.pager.MyRealEstateTabsAdapter
import com.fenneza.equineelite.databinding.ActivityMyRealEstatesBinding
import com.google.android.material.tabs.TabLayout

class MyRealEstatesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyRealEstatesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRealEstatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        clickListeners()
        setViewPagerAdapter()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // With only two pages, tab 0 goes to page 0 and every other index goes to page 1.
                when(tab.position){
                    0 -> binding.viewPager.currentItem = 0
                    else -> binding.viewPager.currentItem = 1
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // The !! requires that a tab exists for each page index the adapter can report. An
                // extra page without a tab would crash here.
                binding.tabLayout.getTabAt(position)!!.select()
            }
        })
    }

    private fun setViewPagerAdapter() {
        // A limit of 2 is more than enough to keep both pages alive together, so switching tabs
        // does not recreate either fragment.
        binding.viewPager.offscreenPageLimit = 2
        val adapter = MyRealEstateTabsAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
    }
}
