/*
 * Handles a tap on a forum board in search results. Type 0 records the hit, sends a search-result
 * tracking event and opens the forum detail page with the board attached. Any other type passes
 * the board and row position to the owner's boardActionCallback.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import app.talvozo.TrackEvents
import models.PageConfig
import models.SearchResultModel

class SearchBoardClickListener(
    val owner: ForumBoardListAdapter,
    val board: ForumListModel.Data.ForumListItem.Board,
    val holder: BaseViewHolder,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = owner.searchActivity
                // searchActivity may be null; then the hit is not recorded and both page names
                // fall back to empty strings.
                activity?.recordHitSearchTarget()
                val curPage = activity?.curPage ?: ""
                val sourcePage = activity?.sourcePage ?: ""
                val pageConfig = PageConfig(curPage, sourcePage, "")
                // Only the source "all" is reported as "All"; every other value, null included,
                // becomes "Forums".
                val source = if (owner.source == "all") "All" else "Forums"
                val boardName = board.board_name ?: ""
                TrackEvents.trackSearchResults(
                    pageConfig,
                    SearchResultModel(source, boardName, owner.mKeyWord, "forum", null, null, null, board),
                    holder.bindingAdapterPosition
                )
                val page = activity?.curPage ?: ""
                val postcard = HomepageHelpers.buildPostcard("/forum/forumDetail", "isFirstPage", false, "sourceLocation", page)
                postcard.withParcelable("board", board).navigation()
            }
            else -> {
                owner.boardActionCallback(board, holder.layoutPosition)
            }
        }
    }
}
