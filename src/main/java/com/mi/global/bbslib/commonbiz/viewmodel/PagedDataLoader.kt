/*
 * Loads one page of activity management data on the IO dispatcher and publishes it to the topic
 * list view model's refresh LiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcActManagementCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PagedDataLoader(
    private val viewModel: TopicListViewModel,
    private val pageNum: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() {
        viewModel.refreshLiveData.value = withContext(Dispatchers.IO) {
            // Page number and size are passed through unchanged.
            xfcActManagementCoroutine(pageNum, pageSize)
        }
    }
}
