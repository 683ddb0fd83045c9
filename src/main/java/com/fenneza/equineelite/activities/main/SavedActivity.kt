/*
 * Shows a back button and a tab strip kept in step with a pager of saved pages supplied by
 * SavedTabsAdapter. onCreate inflates the binding before initUI because the listeners and the
 * adapter reach the views through it. Choosing a tab moves the pager, and swiping the pager
 * selects the matching tab.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.adapters.pager.SavedTabsAdapter
import com.fenneza.equineelite.databinding.ActivitySavedBinding
import com.google.android.material.tabs.TabLayout

class SavedActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySavedBinding
    private lateinit var tabsAdapter: SavedTabsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedBinding.inflate(layoutInflater)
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
                // Tabs 0 to 2 open the page with the same index, and any other position opens page
                // 3.
                when (tab.position) {
                    0 -> {
                        binding.viewPager.setCurrentItem(0)
                    }

                    1 -> {
                        binding.viewPager.setCurrentItem(1)
                    }

                    2 -> {
                        binding.viewPager.setCurrentItem(2)
                    }

                    else -> {
                        binding.viewPager.setCurrentItem(3)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selecting the tab that is already current reaches only the empty
                // onTabReselected, so this call does not loop back. The !! throws if the pager has
                // a page with no tab at that position.
                binding.tabLayout.getTabAt(position)!!.select()
            }
        })
    }

    private fun setViewPagerAdapter() {
        // With a limit of 4, up to four pages on each side of the current one stay alive, so
        // switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = 4
        tabsAdapter = SavedTabsAdapter(supportFragmentManager)
        binding.viewPager.adapter = tabsAdapter
    }
}
