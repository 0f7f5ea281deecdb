/*
 * Sends a collect or uncollect request for a forum board on the IO dispatcher. On success, it
 * flips the board's collect flag and count in place. It then publishes the board to the view
 * model's errorLive value whatever the outcome.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository
import com.mi.global.bbslib.commonbiz.network.repos.SubmitRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ToggleCollectBlock(
    private val viewModel: ForumListViewModel,
    private val requestBody: RequestBody,
    private val board: ForumListModel.Data.ForumListItem.Board,
    private val isCollect: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            ForumRepository(viewModel.repo.network).SubmitRequestBody(requestBody)
        }.apply {
            // isCollect is the state before the toggle: isCollect true with count 5 gives collect
            // false and count 4. A nonzero code leaves the board unchanged.
            if (code == 0) { // 收藏/取消收藏成功
                board.collect = !isCollect
                board.collect_cnt += if (!board.collect) -1 else 1
            }
        }.also {
            viewModel.errorLive.value = board
        }
    }
}
