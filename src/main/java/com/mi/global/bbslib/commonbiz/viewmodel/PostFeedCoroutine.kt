/*
 * Fetches 20 feed posts for the view model's topicId and sortRule on the IO dispatcher and stores
 * the response in lastError.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchPostFeedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShortContentDetailViewModel.PostFeedCoroutine() {
    lastError.value = withContext(Dispatchers.IO) {
        fetchPostFeedList(20, sortRule, topicId)
    }
}
