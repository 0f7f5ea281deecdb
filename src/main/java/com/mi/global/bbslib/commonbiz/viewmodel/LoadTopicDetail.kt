/*
 * Fetches the topic detail top list for topicId on the IO dispatcher, then stores that result in
 * the view model's errorState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchTopicDetailTopList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadTopicDetail(
    private val viewModel: TopicDetailViewModel,
    private val topicId: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repository
        // errorState is assigned only after withContext has returned to the caller's dispatcher.
        val result = withContext(Dispatchers.IO) { FetchTopicDetailTopList(topicId) }
        viewModel.errorState.value = result
    }
}
