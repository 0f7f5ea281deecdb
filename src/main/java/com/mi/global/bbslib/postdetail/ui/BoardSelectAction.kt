/*
 * Deferred action that shows a loading dialog and then asks the activity's forum list view model
 * to collect the given board, using the stored page and page size.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ForumListModel

class BoardSelectAction(
    val activity: PostDetailActivity,
    val page: Int,
    val pageSize: Int,
    val board: ForumListModel.Data.ForumListItem.Board
) : () -> Any? {
    override fun invoke(): Any? {
        // The dialog is shown before the request starts, so something else must hide it once the
        // collect result comes back.
        this.activity.showLoadingDialog()
        val forumListViewModel = this.activity.forumListViewModel
        forumListViewModel.collectBoard(this.page, this.pageSize, this.board)
        return Unit
    }
}
