package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.formatToBoard

/**
 * Loads the forum info for a board and, when it has an item, publishes it as a board.
 */
private suspend fun ForumListViewModel.fetchBoardById(boardId: Int) {
    // A null xfcItem publishes nothing, so refreshLive keeps its previous board.
    repo.getForumInfo(boardId).xfcItem?.let {
        refreshLive.value = it.formatToBoard()
    }
}
