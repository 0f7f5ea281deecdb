package base

import com.mi.global.bbslib.commonbiz.network.repos.DiscoverListCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.UserCenterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of the user's posts after the given cursor: the view model's paging state is
 * updated from it (handleDiscoverResult) before it is published in discoverList.
 */
class DiscoverPageRefreshLoader(
    private val viewModel: UserCenterViewModel,
    private val userId: String?,
    private val limit: Int,
    private val after: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { DiscoverListCoroutine(viewModel.repository, userId.orEmpty(), limit, after)(this) }
        viewModel.handleDiscoverResult(model)
        viewModel.discoverList.value = model
    }
}
