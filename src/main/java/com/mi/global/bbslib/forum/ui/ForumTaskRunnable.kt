/*
 * Runs one deferred UI action chosen by the type code, applying the flag s to the object t. Code 1
 * turns a title bar's submit button on or off. Code 0 moves a home forum fragment's pager to page
 * 1 when s is true and to page 0 otherwise. Any other code applies s as an ExoPlayer's
 * skip-silence setting.
 */
package com.mi.global.bbslib.forum.ui

import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.mi.global.bbslib.commonui.CommonTitleBar

class ForumTaskRunnable(val type: Int, val t: Any?, val s: Boolean) : Runnable {
    override fun run() {
        when(type) {
            1 -> {
                val titleBar = t as CommonTitleBar
                titleBar.setSubmitButtonEnable(s)
            }
            0 -> {
                val fragment = t as HomeForumFragment
                // The pager is moved only after it has child views, and otherwise nothing happens.
                if ((fragment.binding!!.thirdView as ViewPager2).childCount > 0) {
                    if (s) {
                        (fragment.binding!!.thirdView as ViewPager2).setCurrentItem(1)
                    } else {
                        (fragment.binding!!.thirdView as ViewPager2).setCurrentItem(0)
                    }
                }
            }
            else -> {
                // Passes a changed skip-silence flag on to the player and notifies its listeners (event 23)
                val player = t as ExoPlayer
                if (player.skipSilenceEnabled != s) {
                    player.skipSilenceEnabled = s
                }
            }
        }
    }
}
