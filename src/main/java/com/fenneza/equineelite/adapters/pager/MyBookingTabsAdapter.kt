/*
 * Gives a ViewPager three booking tabs from the myBookings fragment package: HorseFragment at 0,
 * GoodsFragment at 1 and ServiceFragment at 2. Each call to getItem builds a new fragment.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.myBookings.GoodsFragment
import com.fenneza.equineelite.fragments.myBookings.HorseFragment
import com.fenneza.equineelite.fragments.myBookings.ServiceFragment

class MyBookingTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // A position outside 0 to 2 returns this HorseFragment.
        var fragment: Fragment = HorseFragment()
        when (position) {
            0 -> {
                fragment = HorseFragment()
            }
            1 -> {
                fragment = GoodsFragment()
            }
            2 -> {
                fragment = ServiceFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        // The count must equal the number of when branches in getItem.
        return 3
    }
}
