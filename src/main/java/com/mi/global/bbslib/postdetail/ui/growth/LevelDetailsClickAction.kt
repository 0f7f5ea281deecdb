/*
 * Runs one action of the level details fragment, picked by kind. Kinds 0 to 3 and any other kind
 * open a route and yield Unit. Kinds 4 to 6 compute pixel sizes, and kind 7 creates the task
 * adapter from the fragment's page values.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsTaskAdapter

class LevelDetailsClickAction(
    private val fragment: LevelDetailsFragment,
    private val kind: Int
) : () -> Any?{
    override fun invoke(): Any? {
        val any = when(kind) {
            0 -> {
                // A missing user name is passed as an empty string.
                fragment.buildPostcard("/me/editNickname")
                    .withString("nickName", fragment.userLevelInfo?.userName ?: "")
                    .navigation()
                Unit
            }
            1 -> {
                fragment.buildPostcard("/me/editNickPendant").navigation()
                Unit
            }
            2 -> {
                fragment.buildPostcard("/me/avatarPendant").navigation()
                Unit
            }
            3 -> {
                fragment.buildPostcard("/me/editProfile").navigation()
                Unit
            }
            // With a 1080px wide screen this gives 777.6, truncated to 777. With no context it
            // falls back to defaultWidth.
            4 -> (fragment.context?.getDisplayMetrics2()?.widthPixels?.times(0.72f))?.toInt() ?: DpLazyHolder.defaultWidth
            // requireContext throws when the fragment is detached. For 1080px, 1080 × 0.387 =
            // 417.96, which becomes 417.
            5 -> (fragment.requireContext().getDisplayMetrics2().widthPixels * 0.387).toInt()
            6 -> (fragment.topHeight.times(0.601)).toInt()
            7 -> LevelDetailsTaskAdapter(fragment.currentPage, fragment.sourceLocationPage)
            else -> {
                fragment.buildPostcard("/me/changeBackground")
                    .withString("userId", fragment.userLevelInfo?.userId ?: "")
                    .navigation()
                Unit
            }
        }
        return any
    }
}
