package com.mi.global.bbslib.postdetail.vm

import com.mi.global.bbslib.commonbiz.network.repos.FetchActivityListSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the events list's page viewModel.activityPage (activity-online/list, pageSize a page) and
 * posts its events to viewModel.activityList; hasMore is set first, so the list's observer sees it.
 * completion is the coroutine's continuation as the callers pass it (null: none).
 */
class LoadActivityListCoroutine(
    private val viewModel: ActivityViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val page = viewModel.activityPage
        val model = withContext(Dispatchers.IO) { FetchActivityListSuspend(page, viewModel.pageSize) }
        if (model.code == 0) {
            val list = model.data?.list.orEmpty()
            viewModel.hasMore = page.toLong() * viewModel.pageSize < (model.data?.total ?: 0)
            viewModel.activityList.value = list
        }
    }
}
