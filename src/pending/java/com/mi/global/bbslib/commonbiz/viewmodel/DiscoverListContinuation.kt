package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

/**
 * The search keyword is read when the call runs, not when it was scheduled.
 */
suspend fun DiscoverListContinuation(viewModel: ThreadListViewModel, limit: Int, afterId: String) {
    val repo = viewModel.repo
    val searchKeyword = viewModel.searchKeyword
    val model: DiscoverListModel = repo.getDiscoverList(searchKeyword, limit, afterId)
    viewModel.reportData.value = model
}
