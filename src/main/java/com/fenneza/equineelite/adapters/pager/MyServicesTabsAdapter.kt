/*
 * Gives a ViewPager two service-history tabs: ActiveServicesFragment at 0 and
 * InactiveServicesFragment at 1. getItem builds a new instance on each call.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.servicesHistory.ActiveServicesFragment
import com.fenneza.equineelite.fragments.servicesHistory.InactiveServicesFragment

class MyServicesTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // Any position besides 0 and 1 returns this ActiveServicesFragment.
        var fragment: Fragment = ActiveServicesFragment()
        when (position) {
            0 -> {
                fragment = ActiveServicesFragment()
            }
            1 -> {
                fragment = InactiveServicesFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        // The count must equal the number of when branches in getItem.
        return 2
    }
}
