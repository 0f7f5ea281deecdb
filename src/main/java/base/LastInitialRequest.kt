package base

import com.mi.global.bbslib.commonbiz.network.repos.hotForumCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.LastViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the hot forums shown above the latest posts into forumHotResult. */
class LastInitialRequest(
    private val viewModel: LastViewModel,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.forumHotResult.value = withContext(Dispatchers.IO) { hotForumCoroutine() }
    }
}
