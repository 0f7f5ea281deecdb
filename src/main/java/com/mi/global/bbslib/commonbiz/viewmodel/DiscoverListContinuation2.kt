/*
 * Loads one page of the discover list for the view model's current search keyword on the IO
 * dispatcher and publishes it to postTabResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.discoverListCoroutine2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ThreadListViewModel.loadDiscoverList(
    limit: Int,
    afterId: String
) {
    val repo = forumRepo
    // The keyword is read before the thread switch, so the request uses its value at call time.
    val keyword = searchKeyword
    val result = withContext(Dispatchers.IO) { discoverListCoroutine2(keyword, limit, afterId) }
    postTabResult.setValue(result)
}
