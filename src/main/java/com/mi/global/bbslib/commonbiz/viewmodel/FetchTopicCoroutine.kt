package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchTopicListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a topic page on IO; limit, after and stype pass through unchanged.
 */
suspend fun FetchTopicCoroutine(viewModel: TopicSearchViewModel, limit: Int,after: String?,stype: String){
    viewModel.likeData.value = withContext(Dispatchers.IO) {
        FetchTopicListCoroutine(viewModel.repo, limit, after,stype)
    }
}
