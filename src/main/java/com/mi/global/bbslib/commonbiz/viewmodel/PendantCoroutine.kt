/*
 * Fetches one pendant page, at the view model's current page and pageSize, on the IO dispatcher,
 * then stores it in wearData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPendantList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PendantViewModel.PendantCoroutine() {
    withContext(Dispatchers.IO) {
        FetchPendantList(repo, page, pageSize)()
    }.let {
        wearData.value = it
    }
}
