/*
 * Fetches the blocked-user list for the view model's page and pageSize and publishes it in
 * followData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.getBlockedList

suspend fun PostListViewModel.fetchBlockUserList() {
    val responseModel = repo.getBlockedList(page, pageSize)
    followData.value = responseModel
}
