/*
 * Filters the already-loaded forum list by the typed keyword when the keyboard's search action
 * fires, and shows the matching boards in the suggestion list. It goes through every item's board
 * list, keeps boards whose name contains the keyword, rewrites the selected-board adapter's items
 * in place and refreshes the adapter.
 */
package com.mi.global.bbslib.forum.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.mi.global.bbslib.commonbiz.model.BoardItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonui.CommonEditText

internal class ForumSearchEditorActionListener(
    val input: CommonEditText,
    val activity: SelectForumActivity,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(EditorInfo.IME_ACTION_SEARCH == actionId) {
            val keyword = input.text.toString().replace("\n", "")
            // An empty keyword or a forum list that is null or empty leaves the suggestion list as
            // it was.
            if (!TextUtils.isEmpty(keyword)) {
                val viewModel = activity.forumViewModel
                val raw = viewModel.forumListLive.value
                if (!raw.isNullOrEmpty()) {

                    // Collect the distinct boards whose name contains the keyword
                    val boards: ArrayList<ForumListModel.Data.ForumListItem.Board> = ArrayList()
                    for (item in raw!!) {
                        item.board_list?.let { list ->
                            if (list.isNotEmpty()) {
                                for (wrapper in list) {
                                    wrapper.board?.let { board ->
                                        if (!TextUtils.isEmpty(board.board_name)) {
                                            // Matching is a case-sensitive substring test, and the
                                            // contains check skips any board equal to one already
                                            // collected, such as the same board appearing under
                                            // two items.
                                            if (board.board_name!!.contains(keyword) && !boards.contains(board)) {
                                                boards.add(board)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // With no match the suggestion list is hidden, but the adapter keeps its
                    // previous items.
                    if (boards.isNotEmpty()) {
                        val adapter = activity.selectedBoardAdapter
                        val list = adapter.items
                        list.clear()
                        if (boards.isNotEmpty()) {
                            list.addAll(boards.map { board ->
                                BoardItemWrapper(1, null, board)
                            })
                        }
                        // A full refresh is needed because the adapter's backing list was cleared
                        // and refilled in place.
                        adapter.notifyDataSetChanged()
                        activity.binding.suggestionList.visibility = View.VISIBLE
                    } else {
                        activity.binding.suggestionList.visibility = View.GONE
                    }
                }
            }
        }
        // Returning false leaves the action unconsumed, so the default editor-action handling
        // still runs.
        return false
    }
}
