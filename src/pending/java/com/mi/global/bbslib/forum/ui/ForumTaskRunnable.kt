package com.mi.global.bbslib.forum.ui

import androidx.media3.exoplayer.v_2
import androidx.viewpager2.widget.ViewPager2
import audio.AudioEventDispatcher
import com.mi.global.bbslib.commonui.CommonTitleBar

/**
 * One Runnable serves three jobs chosen by type; t must match the type's expected class or the
 * cast throws ClassCastException.
 */
class ForumTaskRunnable(val type: Int, val t: Any?, val s: Boolean) : Runnable {
    override fun run() {
        when(type) {
            1 -> {
                var f = t as CommonTitleBar
                f.setSubmitButtonActive(s)
            }
            0 -> {
                val f = t as HomeForumFragment
                // Switches pages only once the pager has children; s picks page 1, otherwise page
                // 0.
                if ((f.binding!!.viewPager as ViewPager2).childCount > 0) {
                    if (s) {
                        (f.binding!!.viewPager as ViewPager2).setCurrentItem(1)
                    } else {
                        (f.binding!!.viewPager as ViewPager2).setCurrentItem(0)
                    }
                }
            }
            else -> {
                // Passes a changed skip-silence flag on to the player and notifies its listeners (event 23)
                val player = (t as AudioEventDispatcher).listener.a
                // Skipping an unchanged flag avoids a redundant listener notification.
                if (player.p0 != s) {
                    player.p0 = s
                    player.B.e(23, v_2(s, 1))
                }
            }
        }
    }
}
