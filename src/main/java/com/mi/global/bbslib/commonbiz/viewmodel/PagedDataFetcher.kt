/*
 * Loads one page, given by pageNum and pageSize, on the IO dispatcher and posts the result to
 * refreshLiveData; exceptions propagate to the caller.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcActManagementCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PagedDataFetcher(
    private val viewModel: TopicListViewModel,
    private val pageNum: Int,
    private val pageSize: Int,
) {
    suspend fun fetch() {
        viewModel.refreshLiveData.value =
            withContext(Dispatchers.IO) {
                xfcActManagementCoroutine(pageNum, pageSize)
            }
    }
}
