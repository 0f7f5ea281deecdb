/*
 * Routes clicks on a board row back to the adapter based on kind. Kind 0 passes the board to the
 * select callback, kind 1 opens its detail page, and any other kind acts as the follow button.
 */
package forum.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents

class BoardClickListener : View.OnClickListener {
    val kind: Int
    val adapter: ForumBoardAdapter
    val board: ForumListModel.Data.ForumListItem.Board?

    constructor(adapter: ForumBoardAdapter, board: ForumListModel.Data.ForumListItem.Board?) {
        // The two-argument constructor is used for the row click, so it fixes kind 1.
        this.kind = 1
        this.adapter = adapter
        this.board = board
    }

    constructor(board: ForumListModel.Data.ForumListItem.Board?, adapter: ForumBoardAdapter, kind: Int) {
        this.kind = kind
        this.adapter = adapter
        this.board = board
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                board?.let { adapter.onBoardClick(it) }
            }
            1 -> {
                adapter.openForumDetail(board)
            }
            else -> {
                val board = this.board ?: return
                // XFC boards open their detail page instead of being followed. The follow event is
                // tracked only when the board is not yet collected, and it is sent before the
                // follow callback runs.
                if (board.isXFCForum) {
                    adapter.openForumDetail(board)
                } else {
                    if (!board.collect) {
                        AnalyticsEvents.trackFollowSubforum(board)
                    }
                    adapter.onFollowClick(board)
                }
            }
        }
    }
}
