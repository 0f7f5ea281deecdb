package base

import com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel
import kotlin.coroutines.Continuation

/** Loads the page of the latest posts after the view model's cursor into threadsResult. */
class LastNextPageRequest(
    private val viewModel: LastViewModel,
    private val limit: Int,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() = loadLastThreads(viewModel, viewModel.afterId, limit)
}
