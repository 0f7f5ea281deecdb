package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.UserBlockUpdate

/**
 * Publishes the block-update result to detailData.
 */
fun PostListViewModel.UserInfoLoader(toUserId: String) =
    launch {
        detailData.setValue(com.mi.global.bbslib.commonbiz.network.repos.UserBlockUpdate(toUserId))
    }
