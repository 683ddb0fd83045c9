/*
 * Gives a ViewPager three chat tabs: RealEstateFragment at 0, GoodsFragment at 1 and
 * ServiceFragment at 2. Each call to getItem builds a new instance, and getCount limits the
 * positions to 0 through 2.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.chat.GoodsFragment
import com.fenneza.equineelite.fragments.chat.RealEstateFragment
import com.fenneza.equineelite.fragments.chat.ServiceFragment

class ChatTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // A position the when does not match keeps this RealEstateFragment.
        var fragment: Fragment = RealEstateFragment()
        when (position) {
            0 -> {
                fragment = RealEstateFragment()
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
        // This must equal the number of when branches. A count of 4 would show the default
        // RealEstateFragment at position 3.
        return 3
    }
}
