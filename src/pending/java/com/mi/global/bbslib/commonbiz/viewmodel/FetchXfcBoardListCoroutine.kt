package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun PagedListViewModel.fetchXfcBoardList(
    xfcBoardId: Int,
    limit: Int,
    after: String
) {
    // The repository takes after before limit, the reverse of this function's parameter order.
    val r = repository.fetchXfcListRequest(xfcBoardId, after, limit)
    this.stateData.value = r
}
