/*
 * Gives a ViewPager three horse-history tabs: ActiveHorsesFragment at 0, SoldHorsesFragment at 1
 * and ExpiredHorsesFragment at 2. getItem builds a new fragment per call, and getCount keeps
 * requests inside that range.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.horsesHistory.ActiveHorsesFragment
import com.fenneza.equineelite.fragments.horsesHistory.ExpiredHorsesFragment
import com.fenneza.equineelite.fragments.horsesHistory.SoldHorsesFragment

class MyHorsesTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // A position the when does not cover returns this ActiveHorsesFragment.
        var fragment: Fragment = ActiveHorsesFragment()
        when (position) {
            0 -> {
                fragment = ActiveHorsesFragment()
            }
            1 -> {
                fragment = SoldHorsesFragment()
            }
            2 -> {
                fragment = ExpiredHorsesFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        // The count must equal the number of when branches. A larger count would repeat the active
        // tab.
        return 3
    }
}
