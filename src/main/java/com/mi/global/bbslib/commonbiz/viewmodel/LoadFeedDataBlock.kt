/*
 * Fetches user guide data on the IO dispatcher and assigns it to the home view model's listData
 * once the call returns to the caller's context.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchUserGuideSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFeedDataBlock(private val viewModel: HomeViewModel) {

    suspend fun invoke() {
        viewModel.listData.value = withContext(Dispatchers.IO) {
            FetchUserGuideSuspend()
        }
    }
}
