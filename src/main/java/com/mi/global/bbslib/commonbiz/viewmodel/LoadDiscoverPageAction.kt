/*
 * Fetches one discover page for the given limit and after cursor on the IO dispatcher, then posts
 * it into listData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.DiscoverListFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommentListViewModel.LoadDiscoverPageAction(limit: Int, after: String) {
    listData.value = withContext(Dispatchers.IO) {
        DiscoverListFetcher(repo, limit, after)()
    }
}
