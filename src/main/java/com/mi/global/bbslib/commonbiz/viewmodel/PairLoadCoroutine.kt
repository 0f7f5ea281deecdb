/*
 * Loads a pair and publishes its first part, along with rows built from both parts under a fresh
 * load id.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun PairLoadCoroutine(viewModel: PagedListViewModel4) {
    val loadId = viewModel.nextLoadId()
    val res = viewModel.loadPair()
    viewModel.listData.value = res.first
    viewModel.refreshData.value = viewModel.toRows(loadId, res.first, res.second)
}
