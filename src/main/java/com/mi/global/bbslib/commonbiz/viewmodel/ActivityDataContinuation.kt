/*
 * Reads the CSRF token, runs xfcActivityQrCodeFetch for one activity on the IO dispatcher, and
 * stores its answer in the view model's listState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcActivityQrCodeFetch
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun activityDataLoad(vm: ListPagingViewModel, activityId: Int) {
    // The token is read on the caller's dispatcher, before the switch to IO, and passed into the
    // fetch as it stands.
    val csrfToken = UserCache.getCsrfToken()
    vm.listState.setValue(withContext(Dispatchers.IO) { xfcActivityQrCodeFetch(activityId, csrfToken) })
}
