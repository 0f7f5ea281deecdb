/*
 * Invokes UserCenterCoroutine for one user id on the IO dispatcher and stores the result in
 * userInfoData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.network.repos.UserCenterCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun userCenterLoad(vm: DiscoverViewModel2, userId: String) {
    // The trailing () runs the call inside the IO block. setValue runs back on the caller's
    // context.
    vm.userInfoData.setValue(withContext(Dispatchers.IO) { UserCenterCoroutine(vm.repo, userId)() })
}
