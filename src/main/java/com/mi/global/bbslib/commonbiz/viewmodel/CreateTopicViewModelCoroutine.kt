/*
 * Runs createTopicRequest with key and token on the IO dispatcher and stores its result in the
 * search view model's searchData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.createTopicRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateTopicViewModelCoroutine(
    private val viewModel: TopicSearchViewModel,
    private val token: String,
    private val key: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.searchData.value = withContext(Dispatchers.IO) { createTopicRequest(key, token) }
    }
}
