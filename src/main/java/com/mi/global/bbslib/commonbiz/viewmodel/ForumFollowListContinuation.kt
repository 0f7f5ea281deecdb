/*
 * Builds the followed-board list from the full forum list: the fetch runs on the IO dispatcher,
 * then each item's boards are filtered back on the caller's context and wrapped in a
 * MyForumFollowListModel whose count equals the number collected.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.MyForumFollowListModel
import com.mi.global.bbslib.commonbiz.model.formatToBoard
import com.mi.global.bbslib.commonbiz.network.repos.FetchForumList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PagedListViewModel4.loadFollowedForums(): MyForumFollowListModel {
    val fetched = withContext(Dispatchers.IO) { FetchForumList(repo)() }
    val collected = ArrayList<ForumListModel.Data.ForumListItem.Board>()
    fetched?.data?.list?.forEach { item ->
        if (item.xfc_tag) {
            // Xfc groups contribute only the boards the user has joined.
            item.xfc_board_map?.values?.forEach { group ->
                group?.forEach { xfc ->
                    if (xfc.joinStatus == 1) {
                        collected.add(xfc.formatToBoard())
                    }
                }
            }
        } else {
            // Ordinary items contribute only the boards whose collect flag is set.
            item.board_list?.forEach { board ->
                if (board.collect) {
                    collected.add(board)
                }
            }
        }
    }
    // A null fetch still yields a model, with code 0, an empty message and an empty board list.
    return MyForumFollowListModel(
        fetched?.code ?: 0,
        MyForumFollowListModel.Data(
            "",
            0,
            collected,
            collected.size
        ),
        fetched?.msg ?: "",
        ""
    )
}
