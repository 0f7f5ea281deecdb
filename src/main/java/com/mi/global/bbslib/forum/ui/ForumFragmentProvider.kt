/*
 * Bundles several zero-argument lambdas for a forum fragment into one class, and the case index
 * given at construction picks the body. Depending on that index it builds a category adapter,
 * reloads all forum data after choosing a tab from the login state, or returns a pixel width
 * derived from the screen.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.ForumCategoryAdapter
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2

class ForumFragmentProvider(
    fragment: ForumFragment,
    private val caseIndex: Int
) : () -> Any? {

    private val fragment: ForumFragment = fragment

    override fun invoke(): Any? {
        // Any index other than 0, 1 or 2 returns 17% of the display width, truncated: on a
        // 1080-pixel-wide display 1080 * 0.17 = 183.6 becomes 183.
        return when (caseIndex) {
            0 -> {
                val requireActivity = fragment.requireActivity()
                // The cast throws ClassCastException if the host activity is not a
                // CommonBaseActivity, and requireActivity throws if the fragment is not attached.
                ForumCategoryAdapter(requireActivity as CommonBaseActivity)
            }
            1 -> {
                val forumViewModel = fragment.forumViewModel
                // Logged-in users get index 0 and others get index 1; cases 1 and 2 run the same
                // steps.
                forumViewModel.selectedIndex = if (AccountSessionManager.isLoggedIn()) 0 else 1
                forumViewModel.loadForumAll(false, false, true)
                Unit
            }
            2 -> {
                val forumViewModel = fragment.forumViewModel
                forumViewModel.selectedIndex = if (AccountSessionManager.isLoggedIn()) 0 else 1
                forumViewModel.loadForumAll(false, false, true)
                Unit
            }
            else -> {
                (fragment.requireContext().getDisplayMetrics2().widthPixels * 0.17).toInt()
            }
        }
    }
}
