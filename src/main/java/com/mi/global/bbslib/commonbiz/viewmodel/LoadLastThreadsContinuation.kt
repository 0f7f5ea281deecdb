/*
 * Fetches the thread list on the IO dispatcher, using the view model's paging fields.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchThreadsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadLastThreadsContinuation(viewModel: DiscoverViewModel, limit: Int) {
    val result = withContext(Dispatchers.IO) {
        fetchThreadsList(
            viewModel.lastKeyword,
            viewModel.pageIndex,
            viewModel.pageSize,
            viewModel.pageTime,
            limit
        )
    }
    // The answer sets the next call's paging: last_tid goes into pageSize and after goes into
    // lastKeyword. A null answer resets them to 0 and "".
    viewModel.pageSize = result?.data?.last_tid ?: 0
    viewModel.lastKeyword = result?.data?.after ?: ""
    viewModel.discoverLiveData.value = result
}
