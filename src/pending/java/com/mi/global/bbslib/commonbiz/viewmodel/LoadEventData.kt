package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchRenovationEventInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadEventData(viewModel: EventViewModel, eventId: Int) {
    val repo = viewModel.repo
    // The fetch runs on the IO dispatcher, and the LiveData is assigned after it returns, back on
    // the caller's context.
    viewModel.emptyData.value = withContext(Dispatchers.IO) {
        fetchRenovationEventInfo(eventId)
    }
}
