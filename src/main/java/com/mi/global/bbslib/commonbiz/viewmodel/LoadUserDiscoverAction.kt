/*
 * Loads the user's discover list page for the given limit and after cursor on the IO dispatcher,
 * and posts it into discoverMoreData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiscoverViewModel2.LoadUserDiscoverAction(userId: String, limit: Int, after: String) {
    discoverMoreData.value = withContext(Dispatchers.IO) {
        com.mi.global.bbslib.commonbiz.network.repos.DiscoverListCoroutine(repo, userId, limit, after)(this)
    }
}
