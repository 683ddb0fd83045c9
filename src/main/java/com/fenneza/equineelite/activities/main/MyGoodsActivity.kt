/*
 * Hosts a ViewPager of MyGoodsTabsAdapter pages with a TabLayout above it. The two are kept in
 * step in both directions: a tab tap moves the pager, and a swipe selects the matching tab. initUI
 * wires the listeners before it attaches the adapter.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.adapters.pager.MyGoodsTabsAdapter
import com.fenneza.equineelite.databinding.ActivityMyGoodsBinding
import com.google.android.material.tabs.TabLayout

class MyGoodsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyGoodsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyGoodsBinding.inflate(layoutInflater)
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
                // Positions 0 and 1 map straight across, and any other position, such as 2, shows
                // page 2.
                when(tab.position){
                    0 -> binding.viewPager.currentItem = 0
                    1 -> binding.viewPager.currentItem = 1
                    else -> binding.viewPager.currentItem = 2
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // getTabAt returns null for a position that has no tab. The !! therefore relies on
                // the pager having no more pages than the layout has tabs.
                binding.tabLayout.getTabAt(position)!!.select()
            }
        })
    }

    private fun setViewPagerAdapter() {
        // This keeps up to 3 pages attached on each side of the current one, so with three tabs no
        // page fragment is torn down by swiping.
        binding.viewPager.offscreenPageLimit = 3
        val adapter = MyGoodsTabsAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
    }
}
