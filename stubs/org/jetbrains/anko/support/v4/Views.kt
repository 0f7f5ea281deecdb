// Stand-in for anko's support-v4 part (org.jetbrains.anko.support.v4, not served here): a
// swipe-refresh layout and a view pager built in code (AndroidX classes).
package org.jetbrains.anko.support.v4

import android.view.ViewManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.ankoView

inline fun ViewManager.swipeRefreshLayout(init: SwipeRefreshLayout.() -> Unit): SwipeRefreshLayout =
    ankoView({ SwipeRefreshLayout(it) }, init)

inline fun ViewManager.viewPager(init: ViewPager.() -> Unit): ViewPager =
    ankoView({ ViewPager(it) }, init)
