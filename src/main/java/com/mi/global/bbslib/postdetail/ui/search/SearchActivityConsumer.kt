/*
 * Handles history-list events from the search activity. With type 0 it tracks which history item
 * is selected, keeping the selection in activity.currentTabIndex, where -1 stands for no
 * selection. With any other type it drops a deleted word from activity.historyWords and hides the
 * history container once nothing is left. Both branches work on the binding passed in.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding.ForumMainBinding
import app.res3.ViewIds

class SearchActivityConsumer(
    private val activity: SearchActivity,
    private val binding: ForumMainBinding,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val position = p1 as Int
                // hide the delete icon of the previously selected history item
                if (activity.currentTabIndex != -1 && position != activity.currentTabIndex) {
                    val recyclerView: RecyclerView = binding.recyclerView
                    val layoutManager =
                        recyclerView.getLayoutManager() as FlexboxLayoutManager
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    // getChildAt takes an index among the attached children, so the adapter
                    // position is shifted by the first visible position; for example, a selection
                    // at 7 with 5 first visible gives child 2.
                    val viewAtPosition =
                        recyclerView.getChildAt(activity.currentTabIndex - firstVisibleItemPosition)
                    // If the old item has scrolled off, getChildAt gives null and no icon is
                    // touched.
                    val deleteIcon = viewAtPosition?.let {
                            recyclerView.getChildViewHolder(it)?.itemView?.findViewById<View?>(ViewIds.deleteItem)
                        }
                    deleteIcon?.visibility = View.GONE
                }
                // Recorded even when unchanged, so the next tap is compared against it.
                activity.currentTabIndex = position
            }
            else -> {
                val word = p1 as String
                val history = activity.historyWords
                history.remove(word)
                // The history container stays visible only while words remain.
                binding.constraintLayout.visibility =
                    if (history.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }


    }
}
