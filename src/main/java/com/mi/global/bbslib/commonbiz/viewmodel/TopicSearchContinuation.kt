/*
 * Searches topics by keyword on the IO dispatcher and publishes one page of results to topicsData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SearchTopics
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopicSearchViewModel.searchTopics(
    key: String,
    limit: Int,
    after: String
) {
    // The key is URL-encoded first; a null encoding result becomes an empty keyword instead of
    // failing.
    val encodedKeyword = CommonUtils.encodeForUrl(key).orEmpty()
    val result = withContext(Dispatchers.IO) { SearchTopics(repo, encodedKeyword, limit, after)() }
    topicsData.setValue(result)
}
