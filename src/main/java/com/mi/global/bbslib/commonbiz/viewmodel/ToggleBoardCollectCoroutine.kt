/*
 * Submits a collect or uncollect request for a board, updates the board's collect flag and count
 * on success, and posts the board to searchResultState in every case. ToggleBoardCollectCoroutine
 * wraps this call as a suspend task that the view model's launch can run.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.network.repos.bodySubmitCall
import okhttp3.RequestBody

suspend fun ThreadListViewModel.toggleBoardCollect(body: RequestBody,
                                                   board: ForumListModel.Data.ForumListItem.Board,
                                                   isCollect: Boolean) {
    val result = bodySubmitCall(body)
    // Only code 0 changes the board; on any other code the board is still posted unchanged, so
    // observers redraw its old state.
    if (result.code == 0) {
        // The new flag comes from the isCollect argument, not from the board's current collect
        // value.
        board.collect = !isCollect
        // Example: isCollect false and collect_cnt 5 give collect true and a count of 6; isCollect
        // true and 5 give false and 4.
        board.collect_cnt += if (board.collect) 1 else -1
    }
    searchResultState.value = board
}

/** [toggleBoardCollect] as a task for the view model's launch. */
class ToggleBoardCollectCoroutine(
    private val vm: ThreadListViewModel,
    private val body: RequestBody,
    private val board: ForumListModel.Data.ForumListItem.Board,
    private val isCollect: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.toggleBoardCollect(body, board, isCollect)
    }
}
