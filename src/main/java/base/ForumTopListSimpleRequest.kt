/*
 * Fetches the board's pinned-post list on the IO dispatcher and stores it in the view model.
 */
package base

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchForumTopList
import com.mi.global.bbslib.commonbiz.viewmodel.ForumDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the pinned posts of the forum (board id) into topListResult. */
class ForumTopListSimpleRequest(
    private val viewModel: ForumDetailViewModel,
    private val boardId: Int,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The assignment runs after withContext returns, on the calling coroutine's dispatcher; a
        // failed fetch throws out of invoke and leaves topListResult unchanged.
        viewModel.topListResult.value = withContext(Dispatchers.IO) { ApiServices.fetchForumTopList(boardId) }
    }
}
