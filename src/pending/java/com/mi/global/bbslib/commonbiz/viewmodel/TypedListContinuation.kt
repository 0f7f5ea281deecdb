/*
 * Fetches a recommended topic list of the given type and limit through repo on the IO dispatcher
 * and sets postsData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchTopicRecommend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun EventViewModel.fetchTypedList(limit: Int, type: String) {
    postsData.setValue(withContext(Dispatchers.IO) { FetchTopicRecommend(repo, limit, type) })
}
