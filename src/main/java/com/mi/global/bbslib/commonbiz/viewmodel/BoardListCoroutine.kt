/*
 * Fetches one page of a board's discover list on the IO dispatcher and stores the result in a
 * paged list view model's stateData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchXfcDiscoverList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BoardListCoroutine(
    private val viewModel: PagedListViewModel,
    private val xfcBoardId: Int,
    private val limit: Int, private val after: String
) {
    suspend operator fun invoke() {
        // The assignment runs only after withContext resumes on the caller's context, so stateData
        // is written there. The fetch takes after before limit, the reverse of the constructor's
        // order.
        viewModel.stateData.value = withContext(Dispatchers.IO) {
            fetchXfcDiscoverList(
                viewModel.repository.network,
                xfcBoardId,
                after,
                limit
            )
        }
    }
}
