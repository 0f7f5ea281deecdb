/*
 * Searches topics for the view model's searchKeyword on the IO dispatcher and posts the result to
 * topicTabResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.searchTopics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchTopicsContinuation(
    viewModel: ThreadListViewModel,
    limit: Int,
    afterId: String?
) {
    val result = withContext(Dispatchers.IO) {
        // A null afterId is sent as an empty string.
        viewModel.forumRepo.searchTopics(viewModel.searchKeyword, limit, afterId.orEmpty())
    }
    viewModel.topicTabResult.value = result
}
