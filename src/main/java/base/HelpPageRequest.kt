package base

import com.mi.global.bbslib.commonbiz.network.repos.DiscoverListLoader
import com.mi.global.bbslib.commonbiz.viewmodel.HelpViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of the help threads of a help tab (its board id) into listResult; the next page
 * starts at the returned cursor, and an empty cursor ends the paging.
 */
class HelpPageRequest(
    private val viewModel: HelpViewModel,
    private val boardId: Int,
    private val size: Int,
    private val after: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { DiscoverListLoader(boardId, size, after).load() }
        val cursor = model.data?.after.orEmpty()
        viewModel.cursor = cursor
        viewModel.hasMore = cursor.isNotEmpty()
        viewModel.listResult.value = model
    }
}
