package vmsupport

import com.mi.global.bbslib.commonbiz.viewmodel.NotificationListViewModel
import kotlin.coroutines.Continuation

/** The same page load as NotificationListFirstPageBlock, for the silent launch of later pages. */
class NotificationListNextPageBlock(
    private val viewModel: NotificationListViewModel,
    private val type: String?,
    private val limit: Int,
    private val after: String?,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() = NotificationListFirstPageBlock(viewModel, type, limit, after, null).invoke()
}
