/*
 * Supplies one child of the xwd section on demand by id lookup in its view tree. Kind 0 gives the
 * ViewPager2 banner, kind 1 the title TextView, and any other kind the tab-more TextView. The
 * result is null when the id is absent.
 */
package app.headlines.ui

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView
import app.headlines.HeadlineIds

// Resolves one child view of the xwd section, selected by kind.
class XwdViewLookup(
    val xwdView: HeadlinesXwdView,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val view: View = xwdView
        return when (kind) {
            0 -> {
                view.findViewById<ViewPager2>(HeadlineIds.xwd_banner)
            }

            1 -> {
                view.findViewById<TextView>(HeadlineIds.tvTitle)
            }

            else -> {
                view.findViewById<TextView>(HeadlineIds.tvTabMore)
            }
        }
    }
}
