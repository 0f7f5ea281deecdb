/*
 * Fetches one page of the discover list on the IO dispatcher and publishes it to listLiveData,
 * with a null cursor passed through orEmpty().
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchDiscoverList4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PagedListViewModel6.fetchDiscoverListCoroutine2(
    limit: Int,
    after: String?
) {
    val data =
        withContext(Dispatchers.IO) { FetchDiscoverList4(repository, limit, after.orEmpty())() }
    listLiveData.value = data
}
