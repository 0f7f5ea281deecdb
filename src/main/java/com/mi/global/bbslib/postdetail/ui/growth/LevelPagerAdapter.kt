/*
 * Pages a caller-filled list of level fragments in a ViewPager2, handing out the stored instances
 * rather than building new ones.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LevelPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
   val fragments = mutableListOf<LevelDetailsFragment>()

    override
    fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Ids come from fragment hash codes, so FragmentStateAdapter can use containsItem to tell
     * which pages survive after the list changes and is notified.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { it.hashCode().toLong() == itemId }


}
