/*
 * Gives a ViewPager two purchase-history tabs: HorseFragment at 0 and GoodsFragment at 1, both
 * from the purchaseHistory package. getItem builds a new fragment per call.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.purchaseHistory.GoodsFragment
import com.fenneza.equineelite.fragments.purchaseHistory.HorseFragment

class PurchaseTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // An unmatched position returns this HorseFragment.
        var fragment: Fragment = HorseFragment()
        when (position) {
            0 -> {
                fragment = HorseFragment()
            }
            1 -> {
                fragment = GoodsFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        // Two pages, one for each when branch.
        return 2
    }
}
