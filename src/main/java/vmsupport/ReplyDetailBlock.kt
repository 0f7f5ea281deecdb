package vmsupport

import com.mi.global.bbslib.commonbiz.network.repos.fetchReplyDetail
import com.mi.global.bbslib.commonbiz.viewmodel.ReplyDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of the replies to a comment into replyDetail; the next page starts at the
 * returned cursor, and an empty cursor ends the paging.
 */
class ReplyDetailBlock(
    private val viewModel: ReplyDetailViewModel,
    private val postId: Long,
    private val commentId: String,
    private val pageSize: Int,
    private val after: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { fetchReplyDetail(postId, commentId, pageSize, after) }
        val cursor = model.data?.after.orEmpty()
        viewModel.cursor = cursor
        viewModel.hasMore = cursor.isNotEmpty()
        viewModel.replyDetail.value = model
    }
}
