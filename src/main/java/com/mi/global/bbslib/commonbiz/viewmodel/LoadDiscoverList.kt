package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchDiscoverList4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File: LoadDiscoverList.kt
 *
 * Function List:
 * fetchDiscoverList
 *
 * Description: Fetches a page of the discover list from the repository and pushes the result to the listLiveData LiveData container.
 */
internal suspend fun PagedListViewModel6.fetchDiscoverList(limit: Int, after: String) {
    // Assigning value must happen on the main thread. withContext returns here with the page
    // fetched for the given limit and after cursor.
    listLiveData.value = withContext(Dispatchers.IO) {
        FetchDiscoverList4(repository, limit, after)()
    }
}
