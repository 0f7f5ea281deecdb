package base

import com.mi.global.bbslib.commonbiz.viewmodel.UserCenterViewModel

/** The same page load as DiscoverPageRefreshLoader, for the launch that loads more. */
class DiscoverPageMoreLoader(
    private val viewModel: UserCenterViewModel,
    private val userId: String?,
    private val limit: Int,
    private val after: String,
) : suspend () -> Unit {

    override suspend fun invoke() = DiscoverPageRefreshLoader(viewModel, userId, limit, after).invoke()
}
