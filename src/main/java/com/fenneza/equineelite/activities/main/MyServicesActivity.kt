/*
 * Shows a two-page screen in which a TabLayout and a ViewPager are kept in step. onCreate inflates
 * the binding, then initUI wires the back button and both listeners before attaching an adapter
 * built on the support fragment manager. Picking a tab moves the pager, and swiping the pager
 * selects the matching tab, so each side updates the other.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.adapters.pager.MyServicesTabsAdapter
import com.fenneza.equineelite.databinding.ActivityMyServicesBinding
import com.google.android.material.tabs.TabLayout

class MyServicesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyServicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        clickListeners()
        setViewPagerAdapter()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 shows page 0, and every other position shows page 1.
                if (tab.position == 0) binding.viewPager.setCurrentItem(0)
                else binding.viewPager.setCurrentItem(1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The !! expects a tab for every page index, so a page without a matching tab
                // throws.
                binding.tabLayout.getTabAt(position)!!.select()
            }
        })

    }


    private fun setViewPagerAdapter() {
        binding.viewPager.offscreenPageLimit = 2
        val adapter = MyServicesTabsAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
    }
}
