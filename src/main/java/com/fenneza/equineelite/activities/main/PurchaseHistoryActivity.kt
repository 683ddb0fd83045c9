/*
 * Shows purchase history as a ViewPager of fragments from PurchaseTabsAdapter, with a TabLayout
 * kept in step with it in both directions. Picking a tab moves the pager, and swiping the pager
 * selects the tab at the same position.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.adapters.pager.PurchaseTabsAdapter
import com.fenneza.equineelite.databinding.ActivityPurchaseHistoryBinding
import com.google.android.material.tabs.TabLayout

class PurchaseHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPurchaseHistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
    }

    private fun initUI() {
        clickListeners()
        setViewPagerAdapter()
    }

    private fun clickListeners(){
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 maps to page 0 and every other tab maps to page 1, so the tabs can reach
                // only the first two pages.
                when (tab.position) {
                    0 -> binding.viewPager.currentItem = 0
                    else -> binding.viewPager.currentItem = 1
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })

        binding.viewPager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The non-null assertion throws if the pager shows a page with no tab at the same
                // position.
                binding.tabLayout.getTabAt(position)!!.select()
            }
        })
    }

    private fun setViewPagerAdapter() {
        // This keeps up to two pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        binding.viewPager.offscreenPageLimit = 2
        val adapter = PurchaseTabsAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
    }
}
