/*
 * Loads the followed forums and one discover page at the same time and returns both together as a
 * pair, where either side may be null.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MyForumFollowListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun PagedListViewModel4.loadPair(): Pair<MyForumFollowListModel?, DiscoverListModel?> =
    coroutineScope {
        // Both requests run in parallel on the IO dispatcher, then are awaited in order
        val first = async(Dispatchers.IO) { loadFollowedForums() }
        // The discover request uses the view model's pageSize, afterCursor and page, with the
        // fixed "latest" argument.
        val second = async(Dispatchers.IO) { com.mi.global.bbslib.commonbiz.network.repos.fetchDiscoverList(pageSize, afterCursor, "latest", page) }
        // If either request throws, coroutineScope cancels the other one and rethrows the error.
        val firstResult = first.await()
        val secondResult = second.await()
        Pair(firstResult, secondResult)
    }
