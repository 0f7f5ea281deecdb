/*
 * Applies forum-list updates to a SelectForumActivity, with the type code choosing the action.
 * Code 1 refills the category and board lists and scrolls both to the preselected board. Code 2
 * returns the chosen board as the result extra "data" and finishes. Code 0 shows or hides the
 * loading view, and any other code switches the selected category. The board list and sticky
 * headers are always rebuilt from the activity's ForumListViewModel, so selectedIndex has to be
 * set before they are rebuilt.
 */
package com.mi.global.bbslib.forum.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.BoardItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.viewmodel.ForumListViewModel

class SelectForumCallback(val t: SelectForumActivity, val type: Int) : (Any?) -> Any? {
    override fun invoke(f: Any?): Any? {
        when (type) {
            1 -> {
                val it = f as List<ForumListItemWrapper>?
                val categoryAdapter = t.leftAdapter
                val list = it!!
                // Replace the category list and reset the selected position
                if (list.isNotEmpty()) {
                    val items = categoryAdapter.items
                    items.clear()
                    items.addAll(list)
                    // A logged-out user starts at index 1 when there are at least two categories,
                    // and at 0 otherwise. For example, three categories with no login give 1,
                    // while a single category gives 0.
                    categoryAdapter.selectedPosition = if (!AccountSessionManager.isLoggedIn() && items.size > 1) 1 else 0
                    categoryAdapter.notifyDataSetChanged()
                }
                // An empty incoming list leaves the old items in place. Its search then finds
                // nothing, so the old list scrolls to the top.
                if (t.leftAdapter.data.size > 0) {
                    val manager = t.binding.leftRecyclerView.layoutManager as LinearLayoutManager
                    // indexOfLast finds the last category that holds a board whose id equals
                    // selectedBoardId. A negative selectedBoardId matches nothing, so the list
                    // scrolls to position 0.
                    val position = list.indexOfLast {
                        (it.board_list?.firstOrNull {
                            (t.selectedBoardId >= 0) && it.board?.board_id == t.selectedBoardId
                        } != null)
                    }
                    if (position >= 0) {
                        manager.scrollToPositionWithOffset(position, 0)
                        t.leftAdapter.select(position)
                    } else {
                        manager.scrollToPositionWithOffset(0, 0)
                    }
                }
                t.stickyHeadDecoration?.setData(ForumListViewModel.getStickyHeaders(t.viewModel))
                t.rightAdapter.setItems(ForumListViewModel.getBoards(t.viewModel))
                if (t.rightAdapter.data.size > 0) {
                    val manager = t.binding.rightRecyclerView.layoutManager as LinearLayoutManager
                    // This is the same match on the board list. When nothing matches, the -1
                    // result falls back to position 0.
                    val position = (t.rightAdapter.items as List<BoardItemWrapper>).indexOfFirst {
                        (t.selectedBoardId >= 0) && it.board?.board_id == t.selectedBoardId
                    }
                    manager.scrollToPositionWithOffset(if (position >= 0) position else 0, 0)
                }
            }
            2 -> {
                val it = f as ForumListModel.Data.ForumListItem.Board?
                val intent = Intent()
                intent.putExtra("data", it)
                t.setResult(Activity.RESULT_OK, intent)
                t.finish()
            }
            0 -> {
                val it = f as Boolean
                t.binding.run {
                    if (it) {
                        loadingView.setVisibility(View.VISIBLE)
                    } else {
                        loadingView.setVisibility(View.GONE)
                    }
                }
            }
            else -> {
                val it = f as Int
                // Choosing the category that is already shown does nothing, so repeated taps keep
                // the board list's scroll position.
                if (it != t.viewModel.selectedIndex) {
                    t.viewModel.selectedIndex = it
                    t.stickyHeadDecoration?.setData(ForumListViewModel.getStickyHeaders(t.viewModel))
                    t.rightAdapter.setItems(ForumListViewModel.getBoards(t.viewModel))
                    if (t.rightAdapter.data.size > 0) {
                        val manager = t.binding.rightRecyclerView.layoutManager as LinearLayoutManager
                        manager.scrollToPositionWithOffset(0, 0)
                    }
                }
            }
        }
        return Unit
    }
}
