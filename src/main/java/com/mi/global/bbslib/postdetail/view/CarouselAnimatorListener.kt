package com.mi.global.bbslib.postdetail.view

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

/**
 * Fake-drags the pager while the page animation runs and wraps around
 * to the real first or last page when it ends.
 */
class CarouselAnimatorListener(private val viewPager: ViewPager2, private val page: Int, private val card: DiscoverMIUICard) : Animator.AnimatorListener {
    /**
     * Pages 0 and itemCount-1 are copies; the jump without animation lands on the real page. For 5
     * items, 0 goes to 3 and 4 goes to 1.
     */
    override fun onAnimationEnd(animation: Animator) {
        viewPager.endFakeDrag()
        viewPager.adapter?.let { adapter ->
            if (page == 0) {
                viewPager.setCurrentItem(adapter.itemCount - 2, false)
            } else if (page == adapter.itemCount - 1) {
                viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        // The fake drag must start here so the animator's drag calls take effect and endFakeDrag
        // pairs with it.
        viewPager.beginFakeDrag()
    }
}
