/*
 * Shows the four new-listing forms as pages of a ViewPager, with a TabLayout whose tab titles are
 * tied to the pages by TabLayoutMediator. onCreate inflates the layout and then runs initUI, which
 * tints the status bar in dark mode, builds the pager and wires the back arrow.
 */
package com.fenneza.equineelite.activities.main

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.pager.AddNewListingTabsAdapter
import com.fenneza.equineelite.databinding.ActivityAddNewListingBinding
import com.fenneza.equineelite.fragments.addNewListing.GoodsFragment
import com.fenneza.equineelite.fragments.addNewListing.HorseFragment
import com.fenneza.equineelite.fragments.addNewListing.RealEstateFragment
import com.fenneza.equineelite.fragments.addNewListing.ServiceFragment
import com.fenneza.equineelite.utils.Functions
import com.google.android.material.tabs.TabLayoutMediator

/**
 * One form per listing kind. The forms start their pickers from the fragment itself, so the
 * results reach them without any forwarding here.
 */
class AddNewListingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddNewListingBinding
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        context = this
        // The status bar is recoloured only in dark mode; in light mode it keeps whatever the
        // theme gives it.
        if (Functions.isDarkMode(context)) {
            Functions.changeStatusBarColor(context, R.color.whiteGrey, true)
        }
        setViewPagerAdapter()
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setViewPagerAdapter() {
        // The order of this list sets the page order, and the titles below must follow it:
        // position 2 is ServiceFragment and is titled Services.
        val fragments = listOf(
            HorseFragment(), GoodsFragment(), ServiceFragment(), RealEstateFragment()
        )
        binding.viewPager.adapter = AddNewListingTabsAdapter(this, fragments)
        // attach() links tabs to pages; any position past 3 would get an empty title.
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
