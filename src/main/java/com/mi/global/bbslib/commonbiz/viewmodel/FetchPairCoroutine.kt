/*
 * Loads a pair of lists and publishes the first list and the rows built from both.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.coroutineScope

class FetchPairCoroutine(
    private val viewModel: PagedListViewModel4
) {
    suspend operator fun invoke() {
        loadPair()
    }

    private suspend fun loadPair() {
        // The load id is taken before loading, so the rows carry the id of the load that produced
        // them.
        val loadId = viewModel.nextLoadId()
        val pair = viewModel.loadPair()
        val first = pair.component1()
        val second = pair.component2()
        // listData is set before refreshData.
        viewModel.listData.value = first
        viewModel.refreshData.value = viewModel.toRows(loadId, first, second)
    }
}
