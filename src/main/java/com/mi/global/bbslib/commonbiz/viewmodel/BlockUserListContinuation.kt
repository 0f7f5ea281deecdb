/*
 * Runs FetchBlockUserList with the view model's repo, page and pageSize on the IO dispatcher and
 * stores the answer in followData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchBlockUserList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun blockUserListLoad(vm: PostListViewModel) {
    // The cast throws if the answer is null or not a BlockUserListModel, and then followData is
    // left unchanged.
    vm.followData.setValue(withContext(Dispatchers.IO) { FetchBlockUserList(vm.repo, vm.page, vm.pageSize) } as BlockUserListModel)
}
