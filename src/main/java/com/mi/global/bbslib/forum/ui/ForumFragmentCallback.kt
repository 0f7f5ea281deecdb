/*
 * Routes events from the forum screen to one of seven handlers chosen by kind, and each handler
 * reads its argument from the untyped value. The handlers scroll the board list to a searched
 * title, start or apply a board follow change, switch the selected group, show or hide a loading
 * view, load the category list, and record the source page. Kinds 2, 4 and 5 end the same way:
 * they refresh the country selector visibility and reload rightAdapter from
 * forumViewModel.getSelectedBoards(). Kind 1 shows the loading dialog before its request, and kind
 * 5 hides it.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.BoardItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import app.event.ForumFollowRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * kind is fixed for each instance and decides how value is cast; a value of another type throws
 * ClassCastException, and kind 4 also throws on a null value.
 */
class ForumFragmentCallback(val fragment: ForumFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only an exact title match counts, and the first match wins; with no match index
                // stays -1 and nothing scrolls.
                val query = value as String
                var index = -1
                for ((i, item) in fragment.rightAdapter.items.withIndex()) {
                    if (item.title == query) {
                        index = i
                        break
                    }
                }
                if (index != -1 && fragment.rightAdapter.data.size > 0) {
                    // The index comes from items but is checked against data, so a position
                    // outside data is ignored. Offset 0 puts the match at the top, e.g. index 3
                    // scrolls until the fourth row is the first one visible.
                    if (index < fragment.rightAdapter.data.size) {
                        val recyclerView = fragment.binding!!.fourthView as RecyclerView
                        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                    }
                }
            }
            1 -> {
                val board = value as ForumListModel.Data.ForumListItem.Board
                // Following requires login; the collect request runs once the user is signed in.
                fragment.mustLogin {
                    // The loading dialog is shown before the request; the view model's result
                    // path hides it.
                    fragment.showLoadingDialog()
                    // The second argument is the inverse of the current state: a board already
                    // followed (collect true) sends 0, and one not followed sends 1.
                    fragment.forumViewModel.collectBoard(board.board_id, if (board.collect) 0 else 1, board)
                }
            }
            2 -> {
                val mode = value as Int
                // Selecting the group already shown does nothing, so the list keeps its scroll
                // position.
                if (mode != fragment.forumViewModel.selectedIndex) {
                    fragment.forumViewModel.selectedIndex = mode
                    fragment.updateSelectCountryVisibility(
                        fragment.forumViewModel.isSelectedXfcTag(),
                        fragment.stickyHeadDecoration
                    )
                    fragment.rightAdapter.setItems(fragment.forumViewModel.getSelectedBoards())
                    if (fragment.rightAdapter.data.size > 0) {
                        val recyclerView = fragment.binding!!.fourthView as RecyclerView
                        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    }
                }
            }
            3 -> {
                // GONE takes the loading view out of layout instead of leaving an empty space.
                val show = value as Boolean
                (fragment.binding!!.secondView as CommonLoadingView).visibility =
                    if (show) View.VISIBLE else View.GONE
            }
            4 -> {
                val categories = value as List<ForumListItemWrapper>?
                val view = fragment.binding!!

                // The pull-to-refresh spinner stops whenever a category result arrives, even an
                // empty one.
                if ((view.firstView as SwipeRefreshLayout).isRefreshing) {
                    (view.firstView as SwipeRefreshLayout).isRefreshing = false
                }

                val categoryAdapter = fragment.leftAdapterLazy.value

                // categories!! throws on a null list. An empty list leaves the old categories in
                // place, yet the scroll and board reload below still run.
                if (categories!!.isNotEmpty()) {
                    categoryAdapter.categories.clear()
                    categoryAdapter.categories.addAll(categories)

                    // selectMode is 1 only for a signed-out user with more than one category:
                    // signed out with 3 categories gives 1, while signed out with 1 category or
                    // signed in with any count gives 0.
                    categoryAdapter.selectMode =
                        if (AccountSessionManager.isLoggedIn().not() && categoryAdapter.categories.size > 1) 1 else 0

                    categoryAdapter.notifyDataSetChanged()
                }

                if (fragment.leftAdapterLazy.value.data.size > 0) {
                    val recyclerView = fragment.binding!!.thirdView as RecyclerView
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
                fragment.updateSelectCountryVisibility(
                    fragment.forumViewModel.isSelectedXfcTag(),
                    fragment.stickyHeadDecoration
                )
                fragment.rightAdapter.setItems(fragment.forumViewModel.getSelectedBoards())
            }
            5 -> {
                // A null result returns without hiding the loading dialog or reloading the list.
                val item = value as ForumListModel.Data.ForumListItem.Board?
                if (item != null) {
                    // Apply the new follow state to the forum list and rebuild the followed boards of the first group
                    val forumList = fragment.forumViewModel.forumListLive.value
                    val collectedBoards = ArrayList<BoardItemWrapper>()
                    if (!forumList.isNullOrEmpty()) {
                        for (wrapper in forumList) {
                            val boardList = wrapper.board_list
                            // Groups flagged xfc_tag are skipped, both for the update and for
                            // gathering followed boards.
                            if (!boardList.isNullOrEmpty() && !wrapper.xfc_tag) {
                                boardLoop@ for (recommendBoard in boardList) {
                                    val boardItem = recommendBoard.board
                                    if (boardItem != null && boardItem.board_id == item.board_id) {
                                        recommendBoard.board?.collect = item.collect
                                        recommendBoard.board?.collect_cnt = item.collect_cnt
                                    }

                                    // Every followed board in the walked groups is gathered, group
                                    // 0 included. continue@boardLoop skips a board_id that is
                                    // already gathered, so a board listed in two groups appears
                                    // once.
                                    if (recommendBoard.board?.collect == true) {
                                        for (collected in collectedBoards) {
                                            val collectedBoard = collected.board
                                            if (collectedBoard != null &&
                                                collectedBoard.board_id == recommendBoard.board?.board_id
                                            ) {
                                                continue@boardLoop
                                            }
                                        }
                                        collectedBoards.add(recommendBoard)
                                    }
                                }
                            }
                        }
                        // Group 0 is cleared only after the walk, because collectedBoards holds
                        // the same objects read from that list. Example: unfollowing board 7 sets
                        // its collect to false, so it is not gathered and drops out of group 0.
                        forumList[0].board_list?.clear()
                        forumList[0].board_list?.addAll(collectedBoards)
                    }
                    fragment.updateSelectCountryVisibility(
                        fragment.forumViewModel.isSelectedXfcTag(),
                        fragment.stickyHeadDecoration
                    )
                    fragment.rightAdapter.setItems(fragment.forumViewModel.getSelectedBoards())

                    // Other subscribers are told the follow state changed, and then the dialog
                    // opened by kind 1 is closed.
                    EventBus.getDefault().post(ForumFollowRefreshEvent(false))
                    fragment.hideLoadingDialog()
                }
            }
            else -> {
                // Any kind other than 0 to 5 stores the value as the source page name.
                val page = value as String
                fragment.sourceLocationPage = page
            }
        }
    }
}
