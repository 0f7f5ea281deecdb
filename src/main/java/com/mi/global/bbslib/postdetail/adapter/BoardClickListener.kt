/*
 * Routes a tap on a board row by type: 0 opens the board's detail page with the adapter's current
 * page as source; any other value toggles following it through the owner's activity.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents

class BoardClickListener(val owner:ForumItemProvider, val board: ForumListModel.Data.ForumListItem.Board, val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0-> {
                val currentPage = owner.adapter.currentPage
                HomepageHelpers.buildBooleanPostcard(currentPage,"currentPage","/forum/forumDetail","isFirstPage",false)
                    .withString("sourceLocation",currentPage).withParcelable("board",board).navigation()
            }
            else -> {
                // This local type shadows the field: it is 1 for a board not yet collected (also
                // tracked as a follow) and 0 otherwise.
                var type = 0
                if (!board.collect) {
                    type = 1
                    AnalyticsEvents.trackFollowSubforum(board)
                }
                owner.activity.toggleFollowForum(board.board_id, type, board)
            }
        }
    }
}
