package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.HeadlinesXwdModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchHeadlinesXwd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HeadlinesXwdFetcher(private val viewModel: HeadlinesViewModel) {
    /**
     * The cast throws if the request returns anything other than a HeadlinesXwdModel.
     */
    suspend fun fetch() {
        val xwd = withContext(Dispatchers.IO) {
            fetchHeadlinesXwd()
        } as HeadlinesXwdModel
        viewModel.xfcData.value = xwd
        // The header is updated only when one is attached; the live data is set either way.
        viewModel.headlinesHeader?.xwdItemsData = xwd.data
    }
}
