package com.mi.global.bbslib.postdetail.vm

import com.mi.global.bbslib.commonbiz.network.repos.FetchActivityListSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the online activities' page viewModel.activityPage (activity-online/list,
 * activityPageSize a page) and posts it to viewModel.activityListLiveData; on success
 * activityTotal is set and activityPage moves on to the next page, so the same task loads
 * the following page when the list asks for more.
 */
class LoadEventsTask(
    private val viewModel: EventViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val page = viewModel.activityPage
        val model = withContext(Dispatchers.IO) { FetchActivityListSuspend(page, viewModel.activityPageSize) }
        if (model.code == 0) {
            viewModel.activityTotal = model.data?.total ?: 0
            viewModel.activityPage = page + 1
        }
        viewModel.activityListLiveData.value = model
    }
}
