/*
 * Gives a ViewPager2 its pages from a fragment list passed in by the caller. The page count is the
 * list size and position n returns the element at index n, so the list order sets the page order.
 */
package com.fenneza.equineelite.adapters.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AddNewListingTabsAdapter(fragmentActivity: FragmentActivity, val fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
