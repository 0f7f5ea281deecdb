package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager adapter showing the child fragments of a [PhotoWallFragment].
 *
 * @param fragment the host fragment
 */
internal class PhotoWallPagerAdapter(fragment: PhotoWallFragment) : FragmentStateAdapter(fragment) {

    /**
     * Holds the fragment instances themselves; ids come from their hash codes, so replacing an
     * instance changes its id.
     */
    val fragments = mutableListOf<PhotoWallChildFragment>()

    /**
     * Item ids are the hash codes of the child fragments.
     * @param itemId the item id
     */
    override fun containsItem(itemId: Long): Boolean {
        // Must agree with getItemId so the state adapter keeps or discards saved fragments
        // correctly.
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    /**
     * @param position the position parameter
     */
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new one; position must be within the fragments
        // list.
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Get Item Id
     */
    override fun getItemId(position: Int): Long {
        // The hash code is widened to Long, for example hash 123 becomes id 123.
        return fragments[position].hashCode().toLong()
    }

}
