/*
 * Reacts to app bar scroll offsets in one of two modes chosen by kind. Kind 0 toggles
 * pull-to-refresh on a tabs binding; any other kind writes top and collapsed flags onto a
 * scroll-state object.
 */
package com.mi.global.bbslib.forum.ui

import com.google.android.material.appbar.AppBarLayout
import app.ui.binding.ForumTabsBinding
import scroll.ForumDetailScrollState

internal class AppBarOffsetChangeListener(
    private val target: Any?,
    private val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (kind) {
            0 -> {
                val binding =  (target as ForumTabsBinding)
                // Pull-to-refresh only while the app bar is fully expanded
                binding.nestedRefreshLayout.isEnabled = verticalOffset >= 0
            }
            else -> {
                val isAtTop = verticalOffset >= 0
                // The offset runs from 0 when expanded down to minus totalScrollRange; for
                // example, a range of 300 and an offset of -300 sum to 0, so the bar counts as
                // collapsed.
                val collapsed = (verticalOffset + appBarLayout!!.totalScrollRange) <= 0
                (target as ForumDetailScrollState).apply {
                    this.isAtTop = isAtTop
                    this.isCollapsed = collapsed
                }
            }
        }
    }
}
