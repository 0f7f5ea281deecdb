/*
 * Loads one discover-list page on the IO dispatcher and posts it to statusLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchDiscoverList2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PagedListViewModel6.discoverListFetchAction(limit: Int, after: String) {
    // The nullable cast lets a null result reach statusLiveData.
    val first = withContext(Dispatchers.IO) {
        FetchDiscoverList2(repository, limit, after)() } as DiscoverListModel?
    statusLiveData.setValue(first)
}
