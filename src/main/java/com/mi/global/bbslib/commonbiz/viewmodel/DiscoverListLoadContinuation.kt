/*
 * Runs FetchSpecialDiscoverList on the IO dispatcher and, once back on the caller's context,
 * stores its result in postsLive.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchSpecialDiscoverList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeaturePostListViewModel.fetchDiscoverPage() {
    withContext(Dispatchers.IO) {
        FetchSpecialDiscoverList(repo, pageIndex, pageSize, cursor)()
    }.also { postsLive.value = it }
}
