/*
 * Gives a ViewPager three goods-history tabs: ActiveGoodsFragment at 0, SoldGoodsFragment at 1 and
 * ExpiredGoodsFragment at 2. getItem builds a new instance on each call, and getCount limits the
 * positions to those three.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenneza.equineelite.fragments.goodsHistory.ActiveGoodsFragment
import com.fenneza.equineelite.fragments.goodsHistory.ExpiredGoodsFragment
import com.fenneza.equineelite.fragments.goodsHistory.SoldGoodsFragment

class MyGoodsTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // An unmatched position falls through the when and returns this ActiveGoodsFragment.
        var fragment: Fragment = ActiveGoodsFragment()
        when (position) {
            0 -> {
                fragment = ActiveGoodsFragment()
            }
            1 -> {
                fragment = SoldGoodsFragment()
            }
            2 -> {
                fragment = ExpiredGoodsFragment()
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        // The count must equal the number of when branches in getItem.
        return 3
    }
}
