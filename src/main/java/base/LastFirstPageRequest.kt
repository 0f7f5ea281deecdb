package base

import com.mi.global.bbslib.commonbiz.network.repos.fetchThreadsList
import com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the first page of the latest posts (no cursor) into threadsResult; the next page starts at
 * the returned cursor, and an empty cursor ends the paging.
 */
class LastFirstPageRequest(
    private val viewModel: LastViewModel,
    private val limit: Int,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() = loadLastThreads(viewModel, "", limit)
}

/** One page of the latest posts after the cursor into threadsResult, moving the view model's cursor. */
internal suspend fun loadLastThreads(viewModel: LastViewModel, after: String, limit: Int) {
    val model = withContext(Dispatchers.IO) { fetchThreadsList(after, viewModel.page, 0, 0L, limit) }
    viewModel.afterId = model.data.after.orEmpty()
    viewModel.hasMore = viewModel.afterId.isNotEmpty()
    viewModel.threadsResult.value = model
}
