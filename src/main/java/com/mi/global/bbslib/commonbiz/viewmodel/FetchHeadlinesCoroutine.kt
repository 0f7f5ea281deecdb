package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchHeadlinesSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PagedListViewModel5.fetchHeadlines(limit: Int, after: String?) {
    // Runs on IO. listData gets the result for this limit and cursor.
    val result =
        withContext(Dispatchers.IO) { FetchHeadlinesSuspend(limit, after.orEmpty()) }
    listData.value = result
    // More pages exist only if this page had rows and a new, non-empty cursor (the same cursor
    // back ends paging, as the list's old page handler did); loadMore then starts after it.
    val page = result.data
    hasMore = page != null && !page.thread_list.isNullOrEmpty() && page.after.isNotEmpty() && page.after != afterCursor
    if (hasMore && page != null) afterCursor = page.after
}
