/*
 * Supplies a ViewPager with a fixed list of fragments and a parallel array of titles through
 * FragmentPagerAdapter. The page count comes from the fragment list, and each position reads the
 * same index from both the titles array and the fragment list.
 */
package com.mi.global.bbslib.postdetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ContentPagerAdapter : FragmentPagerAdapter {
    val titles: Array<String>
    val fragments: List<*>?
    // Set by the caller; the three-argument constructor uses 2
    val type: Int

    constructor(fm: FragmentManager?, constTitles: Array<String>, constFragments: List<*>) : super(fm!!) {
        titles = constTitles
        fragments = constFragments
        type = 2
    }

    constructor(fm: FragmentManager?, constTitles: Array<String>, constFragments: ArrayList<*>?, type: Int) : super(fm!!) {
        titles = constTitles
        fragments = constFragments
        this.type = type
    }

    override fun getCount(): Int {
        // A null fragment list, which only the four-argument constructor can pass, shows no pages.
        return if (null != fragments) fragments!!.size else 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        // titles must have at least as many entries as fragments, or a page title lookup goes out
        // of bounds.
        return titles!![position]
    }

    override fun getItem(position: Int): Fragment {
        // Every element must be a Fragment, or this cast throws.
        return fragments!![position] as Fragment
    }
}
