/*
 * Reacts to RecyclerView scrolling in one of three ways, fixed by mode. In mode 2 it waits for
 * scrolling to stop, asks the SnapHelper for the snapped view, maps that view to an adapter
 * position and has the GrowthPlanNewActivity select that page. In modes 0 and 1 it shows or hides
 * the refresh button in the SquareBinding by the first visible position. A tap on the button
 * scrolls to the top, turns on the SwipeRefreshLayout spinner and calls the owning fragment's
 * onRefresh. Callbacks that a mode does not handle go no further than the base listener.
 */
package com.mi.global.bbslib.discover.ui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.ui.binding.SquareBinding
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Mode selects the behaviour and the expected types of holder and owner: mode 2 needs the SnapHelper
 * and a GrowthPlanNewActivity, modes 0 and 1 need a SquareBinding and a NewDiscoverFragment
 * or SquareFragment.
 */
class DiscoverScrollListener(
    val mode: Int,
    val holder: Any,
    val owner: Any,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            2 -> {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the page is chosen once, when motion
                // stops, and not on every dragging or settling step.
                if (newState == 0) {
                    val view = (holder as SnapHelper)
                        .findSnapView(recyclerView.getLayoutManager())

                    // pos stays null when there is no snap view or no layout manager, and then no
                    // page is selected.
                    var pos: Int? = null
                    if (view != null) {
                        pos = recyclerView.getLayoutManager()?.getPosition(view)
                    }
                    if (pos != null) {
                        (owner as GrowthPlanNewActivity).selectPage(pos)
                    }
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    // Shows the refresh button once the list is scrolled past the tenth item.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                val lm = recyclerView.getLayoutManager()
                // The type check also gives the smart cast that findFirstVisibleItemPosition
                // needs; with any other layout manager the button is left as it is.
                if (lm != null && lm is LinearLayoutManager) {
                    val firstVisibleItemPos = lm.findFirstVisibleItemPosition()
                    val holder = holder as SquareBinding
                    // Positions start at zero: the button appears once position 11 is the first
                    // visible one, and it stays hidden at 10 or below, including -1 for an empty
                    // list.
                    if (firstVisibleItemPos > 10) {
                        holder.discoverRefreshButton.setVisibility(View.VISIBLE)
                        AccessibilityUtils.setButtonRole(holder.discoverRefreshButton)
                        // Each scroll callback past the threshold installs a new click listener,
                        // which replaces the previous one.
                        holder.discoverRefreshButton
                            .setOnClickListener {
                                // Scrolls to the top before showing the refresh spinner, so the
                                // indicator and the reloaded first items are visible.
                                recyclerView.scrollToPosition(0)
                                (holder.rootView as SwipeRefreshLayout).isRefreshing = true
                                (owner as NewDiscoverFragment).onRefresh()
                            }
                    } else {
                        // Hides the button near the top of the list.
                        holder.discoverRefreshButton.setVisibility(View.GONE)
                    }
                }
            }

            // Same as mode 0, except that the tap refreshes a SquareFragment.
            1 -> {
                val lm = recyclerView.getLayoutManager()
                if (lm != null && lm is LinearLayoutManager) {
                    val firstVisibleItemPos = lm.findFirstVisibleItemPosition()
                    val holder = holder as SquareBinding
                    if (firstVisibleItemPos > 10) {
                        holder.discoverRefreshButton.setVisibility(View.VISIBLE)
                        AccessibilityUtils.setButtonRole(holder.discoverRefreshButton)
                        holder.discoverRefreshButton
                            .setOnClickListener {
                                recyclerView.scrollToPosition(0)
                                (holder.rootView as SwipeRefreshLayout).isRefreshing = true
                                (owner as SquareFragment).onRefresh()
                            }
                    } else {
                        holder.discoverRefreshButton.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
