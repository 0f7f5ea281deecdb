package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BlockUserListModel

suspend fun PostListViewModel.fetchBlockUserList() {
    // The current page and pageSize fields are read here, so set them before calling.
    val responseModel = repo.fetchBlockUserListRequest(page, pageSize) as BlockUserListModel
    followData.value = responseModel
}
