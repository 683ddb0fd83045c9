/*
 * Gives a ViewPager four saved-item tabs from the saved package: HorseFragment at 0, GoodsFragment
 * at 1, ServiceFragment at 2 and RealEstateFragment at 3. getItem builds a new instance on each
 * call.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.saved.GoodsFragment
import com.fenneza.equineelite.fragments.saved.HorseFragment
import com.fenneza.equineelite.fragments.saved.RealEstateFragment
import com.fenneza.equineelite.fragments.saved.ServiceFragment

class SavedTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // A position outside 0 to 3 returns this HorseFragment.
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
            3 -> {
                fragment = RealEstateFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        // The count must equal the number of when branches. Adding a fifth tab needs both a new
        // branch and a count of 5.
        return 4
    }
}
