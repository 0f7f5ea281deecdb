/*
 * Runs BlockUserSuspend for toUserId and publishes its result to detailData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel


fun PostListViewModel.UserInfoLoader(toUserId: String) =
    launch {
        detailData.setValue(com.mi.global.bbslib.commonbiz.network.repos.BlockUserSuspend(toUserId))
    }
