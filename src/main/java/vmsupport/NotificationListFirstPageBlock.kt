package vmsupport

import com.mi.global.bbslib.commonbiz.network.repos.FetchNotificationList
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of one notification type into notifications; the next page starts at the
 * returned cursor, and an empty cursor ends the paging.
 */
class NotificationListFirstPageBlock(
    private val viewModel: NotificationListViewModel,
    private val type: String?,
    private val limit: Int,
    private val after: String?,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { FetchNotificationList(viewModel.repo, type.orEmpty(), limit, after.orEmpty())() }
        val cursor = model.data?.after.orEmpty()
        viewModel.cursor = cursor
        viewModel.hasMore = cursor.isNotEmpty()
        viewModel.notifications.value = model
    }
}
