package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchHeadlinesSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PagedListViewModel5.fetchHeadlines(limit: Int, after: String?) {
    // Runs on IO. listData gets the result for this limit and cursor.
    val result =
        withContext(Dispatchers.IO) { FetchHeadlinesSuspend(limit, after.orEmpty()) }
    listData.value = result
}
