package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.formatToBoard

/**
 * Loads the forum info for a board and, when it has an item, publishes it as a board.
 */
internal suspend fun ForumListViewModel.fetchBoardById(boardId: Int) {
    // A null xfcItem publishes nothing, so refreshLive keeps its previous board.
    repo.network.awaitCall(repo.network.forumApiService2.getXfcDetail(boardId)).xfcItem?.let {
        refreshLive.value = it.formatToBoard()
    }
}
