package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommentListViewModel.LoadDiscoverPageAction(limit: Int, after: String) {
    // The result is assigned on the caller's context once the IO call returns.
    listData.value = withContext(Dispatchers.IO) {
        repo.requestDiscoverPage(limit, after)
    }
}
