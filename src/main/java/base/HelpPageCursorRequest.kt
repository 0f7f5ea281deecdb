package base

import com.mi.global.bbslib.commonbiz.viewmodel.HelpViewModel
import kotlin.coroutines.Continuation

/** The same page load as HelpPageRequest (help threads of a tab into listResult), as this launch asks. */
class HelpPageCursorRequest(
    private val viewModel: HelpViewModel,
    private val boardId: Int,
    private val size: Int,
    private val after: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() = HelpPageRequest(viewModel, boardId, size, after, null).invoke()
}
