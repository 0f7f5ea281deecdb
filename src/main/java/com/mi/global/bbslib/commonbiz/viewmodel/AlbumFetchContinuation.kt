package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.albumListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HeadlinesViewModel.fetchAlbumData() {
    // The request runs on IO. Both updates below run back in the caller's context.
    val r = withContext(Dispatchers.IO) { albumListCoroutine() }
    threadsData.value = r
    headlinesHeader?.albumItemsData = r.data
}
