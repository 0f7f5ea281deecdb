/*
 * Loads posts for the given topic ids and post type on the IO dispatcher and publishes the
 * response to the topic search view model's postsData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchRenovationTopics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TopicPostsCoroutine constructor(
    private val vm: TopicSearchViewModel,
    private val topicIds: String,
    private val postType: String
) {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // topicIds arrives as one String and is passed to fetchRenovationTopics exactly as
        // received.
        withContext(Dispatchers.IO) { fetchRenovationTopics(topicIds, postType) }.also { vm.postsData.value = it }
    }
}
