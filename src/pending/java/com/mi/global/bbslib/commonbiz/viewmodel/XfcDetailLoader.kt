/*
 * Fetches the xfc management detail for xfcId at the view model's current page and page size on
 * the IO dispatcher, and stores it in loadingLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementDetailFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class XfcDetailLoader(
    private val viewModel: TopicListViewModel,
    private val xfcId: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // currentPage is read before the switch, but pageSize is read inside the IO block.
        val page = viewModel.currentPage
        viewModel.loadingLiveData.value = withContext(Dispatchers.IO) {
            xfcManagementDetailFetch(xfcId, page, viewModel.pageSize)
        }
    }
}
