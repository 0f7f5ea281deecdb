/*
 * Fetches one user's nick names and posts the answer to actInfoData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadUserDataSuspend(private val viewModel: XfcListViewModel, private val userId: String) {
    suspend operator fun invoke() {
        // The call runs on the IO dispatcher, and actInfoData is set back in the caller's context
        // once withContext returns.
        viewModel.actInfoData.value = withContext(Dispatchers.IO) {
            viewModel.repo.network.awaitCall(viewModel.repo.network.xfcApiService2.getXfcNickNames(userId))
        }
    }
}
