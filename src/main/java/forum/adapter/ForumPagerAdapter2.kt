/*
 * Supplies ViewPager2 pages from a fragment list, in a mode set by the constructor: 0 for a parent
 * fragment, 2 for an activity, 1 for the points screen. Only the mode-1 constructor fills the
 * list. In the other modes it must be assigned before the pager asks for pages, or the non-null
 * assertions throw. Mode 1 also builds stable item IDs from each fragment's hash code.
 */
package forum.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mi.global.bbslib.me.ui.PointsFunctionActivity
import com.mi.global.bbslib.me.ui.UnlockFunFragment

class ForumPagerAdapter2 : FragmentStateAdapter {
    var fragments: ArrayList<*>? = null
    val mode: Int

    constructor(parentFragment: Fragment) : super(parentFragment) {
        this.mode = 0
    }

    constructor(activity: FragmentActivity) : super(activity) {
        this.mode = 2
    }

    constructor(activity: PointsFunctionActivity, fragments: ArrayList<UnlockFunFragment>) : super(activity) {
        this.mode = 1
        this.fragments = fragments
    }

    override fun createFragment(position: Int): Fragment = when (mode) {
        0 -> fragments!![position] as Fragment
        1 -> fragments!![position] as UnlockFunFragment
        else -> fragments!![position] as Fragment
    }

    override fun getItemCount(): Int = when (mode) {
        0 -> fragments!!.size
        1 -> fragments!!.size
        else -> fragments!!.size
    }

    // Pages of mode 1 are identified by the fragment's hash code.
    override fun getItemId(position: Int): Long = when (mode) {
        1 ->
            (fragments!![position] as UnlockFunFragment).hashCode().toLong()
        else ->
            super.getItemId(position)
    }

    /**
     * This must agree with getItemId. A page counts as present only while a fragment with that
     * hash code is still in the list.
     */
    override fun containsItem(itemId: Long): Boolean = when (mode) {
        1 ->
            fragments!!.any { (it as UnlockFunFragment).hashCode().toLong() == itemId }
        else ->
            super.containsItem(itemId)
    }
}
