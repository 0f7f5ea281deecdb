package base

import com.mi.global.bbslib.commonbiz.viewmodel.FollowerAndFollowingViewModel
import kotlin.coroutines.Continuation

/** The same page load as FollowersRequest, for the launch that shows loading. */
class FollowersRequestWithLoading(
    private val viewModel: FollowerAndFollowingViewModel,
    private val userId: String,
    private val followType: Int,
    private val limit: Int,
    private val after: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() = FollowersRequest(viewModel, userId, followType, limit, after, null).invoke()
}
