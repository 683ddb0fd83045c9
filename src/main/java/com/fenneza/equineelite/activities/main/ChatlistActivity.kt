/*
 * Shows the chat lists in four swipeable pages (horse, goods, services, real estate) with a tab
 * strip above them. onCreate inflates the layout and hands off to initUI. initUI adjusts the
 * status bar in dark mode, then builds the pager and its tabs, and only then wires the listeners.
 * The tabs and pages are kept in step both by TabLayoutMediator and by a tab listener and a page
 * callback, so a tap on a tab moves the pager and a swipe selects the matching tab.
 */
package com.fenneza.equineelite.activities.main

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.pager.AddNewListingTabsAdapter
import com.fenneza.equineelite.databinding.ActivityChatlistBinding
import com.fenneza.equineelite.fragments.chat.GoodsFragment
import com.fenneza.equineelite.fragments.chat.HorseFragment
import com.fenneza.equineelite.fragments.chat.RealEstateFragment
import com.fenneza.equineelite.fragments.chat.ServiceFragment
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ChatlistActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChatlistBinding
    private lateinit var sp: SharedPref
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatlistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        context = this
        // The status bar is recoloured only in dark mode; in light mode it is left as the theme
        // sets it.
        if (Functions.isDarkMode(context)) {
            Functions.changeStatusBarColor(
                context,
                R.color.whiteGrey,
                true
            )
        }
        sp = SharedPref(context)
        // The adapter is set and the mediator attached here, before clickListeners runs, so the
        // tabs already exist when the tab listener is added.
        setViewPagerAdapter()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions map one-to-one onto pages; any position above 2 falls to page 3,
                // the last of the four.
                when (tab.position) {
                    0 -> binding.viewPager.currentItem = 0
                    1 -> binding.viewPager.currentItem = 1
                    2 -> binding.viewPager.currentItem = 2
                    else -> binding.viewPager.currentItem = 3
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
               // getTabAt gives null for a position with no tab, and the safe call then skips the
               // select. Selecting a tab fires onTabSelected, which sets the pager to the page it
               // is already on.
               binding.tabLayout.getTabAt(position)?.select()
            }
        })
    }

    private fun setViewPagerAdapter() {
        // The list order fixes each page's index (0 horse, 1 goods, 2 services, 3 real estate),
        // and the tab labels below must follow the same order.
        val fragments = listOf(
            HorseFragment(), GoodsFragment(), ServiceFragment(), RealEstateFragment()
        )

        val adapter = AddNewListingTabsAdapter(this, fragments)
        binding.viewPager.adapter = adapter
        // attach builds one tab for each adapter item and labels it by position; the empty label
        // is used only for a position past the four pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Horse"
                1 -> "Goods"
                2 -> "Services"
                3 -> "Real Estate"
                else -> ""
            }
        }.attach()
    }
}
