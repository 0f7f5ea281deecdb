package base

import com.mi.global.bbslib.commonbiz.viewmodel.UserCenterViewModel

/** The same page load as RepliesPageRefreshLoader, for the launch that loads more. */
class RepliesPageMoreLoader(
    private val viewModel: UserCenterViewModel,
    private val userId: String?,
    private val limit: Int,
    private val after: String,
) : suspend () -> Unit {

    override suspend fun invoke() = RepliesPageRefreshLoader(viewModel, userId, limit, after).invoke()
}
