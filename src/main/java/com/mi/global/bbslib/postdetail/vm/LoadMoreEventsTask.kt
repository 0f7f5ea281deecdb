package com.mi.global.bbslib.postdetail.vm

import kotlin.coroutines.Continuation

/**
 * The events list's next page: eventPage moves on by one and that page is loaded as the first one
 * is (EventListLoader).
 */
class LoadMoreEventsTask(
    private val viewModel: EventViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.eventPage = viewModel.eventPage + 1
        EventListLoader(viewModel, null)()
    }
}
