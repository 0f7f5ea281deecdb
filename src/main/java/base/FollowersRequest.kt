package base

import com.mi.global.bbslib.commonbiz.network.repos.followerListCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.FollowerAndFollowingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of a user's followers or followings (followType) into listResult; the next page
 * starts at the returned cursor, and an empty cursor ends the paging.
 */
class FollowersRequest(
    private val viewModel: FollowerAndFollowingViewModel,
    private val userId: String,
    private val followType: Int,
    private val limit: Int,
    private val after: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { followerListCoroutine(userId, followType, limit, after) }
        viewModel.cursor = model.data.after
        viewModel.hasMore = model.data.after.isNotEmpty()
        viewModel.listResult.value = model
    }
}
