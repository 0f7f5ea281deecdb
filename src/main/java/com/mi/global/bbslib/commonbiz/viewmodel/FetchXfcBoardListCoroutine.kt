/*
 * Loads an xfc board's discover list through repository.network into stateData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun PagedListViewModel.fetchXfcBoardList(
    xfcBoardId: Int,
    limit: Int,
    after: String
) {
    // The repository function takes after before limit, the reverse of this signature's order.
    this.stateData.value = com.mi.global.bbslib.commonbiz.network.repos.fetchXfcDiscoverList(repository.network, xfcBoardId, after, limit)
}
