/*
 * Supplies two TopicDetailViewPagerFragment pages to a ViewPager. Each page is told its position
 * through the "index" argument, and the tab titles come from the topicDetailTabs string array.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.postdetail.ui.TopicDetailViewPagerFragment

class TopicDetailPagerAdapter(context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

    @JvmField val fragments = arrayListOf<Fragment>()

    val tabTitles: Array<String> = context.resources.getStringArray(ArrayRes.topicDetailTabs)

    init {
        // Pages are made once, at construction. getCount follows this list, so the titles array
        // needs at least two entries for getPageTitle to find a title for each page.
        for (i in 0 until 2) {
            val fragment = TopicDetailViewPagerFragment()
            val b = Bundle().apply {
                putInt("index", i)
            }
            fragment.arguments = b
            fragments += fragment
        }
    }


    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

}
