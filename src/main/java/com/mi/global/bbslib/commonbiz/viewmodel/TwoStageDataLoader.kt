/*
 * Loads two lists for the topic search view model in turn: recommended threads into follow data,
 * then topic recommendations into posts data, each fetched on the IO dispatcher.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchTopicRecommend
import com.mi.global.bbslib.commonbiz.network.repos.recommendThreads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwoStageDataLoader(
    private val viewModel: TopicSearchViewModel,
    private val limit: Int,
    private val type: String
) {
    suspend operator fun invoke() {
        viewModel.followData.value = withContext(Dispatchers.IO) { com.mi.global.bbslib.commonbiz.network.repos.PostRepository(viewModel.repo.network).recommendThreads() }

        // Starts only after follow data is set; if the first fetch throws, this fetch never runs.
        viewModel.postsData.value = withContext(Dispatchers.IO) {
            FetchTopicRecommend(viewModel.repo, limit, type)()
        }
    }
}
