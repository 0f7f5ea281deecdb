/*
 * Loads one page of the discover list for the view model's current search keyword and publishes
 * the result through postResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.discoverListCoroutine2

suspend fun DiscoverListContinuation(viewModel: ThreadListViewModel, limit: Int, afterId: String) {
    val searchKeyword = viewModel.searchKeyword
    // limit and afterId reach the request unchanged.
    val model: DiscoverListModel = discoverListCoroutine2(searchKeyword, limit, afterId)
    viewModel.postResult.value = model
}
