/*
 * Fetches replies to one comment, with the given limit and after value, on the IO dispatcher and
 * assigns the result to the paging view model's reply list.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchReplyDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReplyDetailLoader(
    private val viewModel: CommentPagingViewModel,
    private val aid: Long,
    private val commentId: String,
    private val limit: Int,
    private val after: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The cast targets a nullable type, so a null fetch result is stored as null instead of
        // throwing.
        viewModel.replyListData.setValue(
            withContext(Dispatchers.IO) { fetchReplyDetail(aid, commentId, limit, after) } as ReplyDetailModel?
        )
    }
}
