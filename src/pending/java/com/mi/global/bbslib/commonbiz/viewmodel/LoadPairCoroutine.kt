package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ForumFollowListModel
import com.mi.global.bbslib.commonbiz.model.LatestDiscoverListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * If either request throws, coroutineScope cancels the other and rethrows, so the pair is never
 * half-filled by a failure.
 */
suspend fun PagedListViewModel4.loadPair(): Pair<ForumFollowListModel?, LatestDiscoverListModel?> =
    coroutineScope {
        // Both requests run in parallel on the IO dispatcher, then are awaited in order
        val first = async(Dispatchers.IO) { repo.request(nextPage) }
        val second = async(Dispatchers.IO) { repo.loadLatest() }
        val firstResult = first.await()
        // Awaiting first then second adds no delay because both were started before either await.
        val secondResult = second.await()
        Pair(firstResult, secondResult)
    }
