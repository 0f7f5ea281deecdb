package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchHeadlinesSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File: LoadHeadlines.kt
 *
 * Function List:
 * fetchHeadlines
 *
 * Description: Fetches a page of headlines from the repository and pushes the response to the listData container.
 */
internal suspend fun PagedListViewModel5.fetchHeadlines(limit: Int, after: String) {
    // The headline page is fetched off the main thread, and listData is assigned after returning
    // to the caller's dispatcher.
    listData.value = withContext(Dispatchers.IO) {
        FetchHeadlinesSuspend(limit, after)
    }
    // As the refresh path's fetch: a new, non-empty cursor on a page with rows moves the cursor on.
    val page = listData.value?.data
    hasMore = page != null && !page.thread_list.isNullOrEmpty() && page.after.isNotEmpty() && page.after != afterCursor
    if (hasMore && page != null) afterCursor = page.after
}
