package com.mi.global.bbslib.postdetail.vm

import com.mi.global.bbslib.commonbiz.network.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the events list's page viewModel.eventPage (event/list, eventPageSize a page) and posts it
 * to viewModel.eventListLiveData; eventTotal is set first, so the list's paging sees it.
 * completion is the coroutine's continuation as the callers pass it (null: none).
 */
class EventListLoader(
    private val viewModel: EventViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val page = viewModel.eventPage
        val model = withContext(Dispatchers.IO) {
            ApiServices.awaitCall(ApiServices.getEventApiService2().getEventList(viewModel.eventPageSize, page))
        }
        if (model.code == 0) {
            viewModel.eventTotal = model.data.total
        }
        viewModel.eventListLiveData.value = model
    }
}
