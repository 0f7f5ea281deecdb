/*
 * Fetches one board's info on the IO dispatcher and, when the response carries data, republishes
 * it to refreshLive as a forum list board item.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchForumInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ForumListViewModel.ForumBoardContinuation(boardId: Int) {
    // A null data field leaves refreshLive untouched, so observers get no update.
    withContext(Dispatchers.IO) { FetchForumInfo(repo, boardId)() }.data?.let {
        // follow_cnt is passed twice, once as a number and once as its string form.
        refreshLive.value = ForumListModel.Data.ForumListItem.Board(
            it.announce_cnt, it.banner, it.board_id, it.board_name, it.board_types, it.collect, it.collect_cnt, it.create_time, it.follow_cnt, it.order, it.status, it.tags, it.topic_ids, it.url, it.view_cnt, it.follow_cnt.toString(), subscribe_status = it.subscribe_status
        )
    }
}
