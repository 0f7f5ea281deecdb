package base

import com.mi.global.bbslib.commonbiz.network.repos.UserReplies
import com.mi.global.bbslib.commonbiz.viewmodel.UserCenterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of the user's replies after the given cursor: the view model's paging state is
 * updated from it (handleRepliesResult) before it is published in repliesList.
 */
class RepliesPageRefreshLoader(
    private val viewModel: UserCenterViewModel,
    private val userId: String?,
    private val limit: Int,
    private val after: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { UserReplies(userId.orEmpty(), limit, after).fetch() }
        viewModel.handleRepliesResult(model)
        viewModel.repliesList.value = model
    }
}
