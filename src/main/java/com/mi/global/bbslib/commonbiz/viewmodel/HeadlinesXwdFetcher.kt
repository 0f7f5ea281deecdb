/*
 * Loads headline data on the IO dispatcher, then publishes the result to xfcData and its data list
 * to headlinesHeader when one is set.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchHeadlinesXwd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HeadlinesXwdFetcher(private val viewModel: HeadlinesViewModel) {
    suspend fun fetch() {
        val xwd = withContext(Dispatchers.IO) {
            fetchHeadlinesXwd()
        }
        viewModel.xfcData.value = xwd
        viewModel.headlinesHeader?.xwdItemsData = xwd.data
    }
}
