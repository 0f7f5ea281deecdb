package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchEditAllInfo
import kotlinx.coroutines.coroutineScope

internal class EventStatusLoader(
    private val viewModel: RenovationPublishViewModel,
    private val aid: Long,
    private val eventId: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repository
        // The fetch result is stored as the loading state, so observers see whatever value fetchEditAllInfo
        // returns for this aid and eventId.
        viewModel.loadingState.value = coroutineScope {
            fetchEditAllInfo(repository, aid, eventId)
        }
    }
}
