/*
 * Gives a ViewPager two real-estate history tabs: ActiveRealEstateFragment at 0 and
 * InactiveRealEstateFragment at 1. getItem builds a new fragment per call.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.realEstateHistory.ActiveRealEstateFragment
import com.fenneza.equineelite.fragments.realEstateHistory.InactiveRealEstateFragment

class MyRealEstateTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // Positions other than 0 and 1 return this ActiveRealEstateFragment.
        var fragment: Fragment = ActiveRealEstateFragment()
        when (position) {
            0 -> {
                fragment = ActiveRealEstateFragment()
            }
            1 -> {
                fragment = InactiveRealEstateFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        // Two pages, one for each branch of the when in getItem.
        return 2
    }
}
