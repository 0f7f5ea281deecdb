/*
 * Fetches a topic's detail on the IO dispatcher and posts it to latestList.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopicDetailViewModel.topicDetailFetchAction(topicId: Int) {
    // The nullable cast lets a null model through, so latestList can receive null.
    val model = withContext(Dispatchers.IO) {
        ApiServices.fetchTopicDetail(topicId) } as TopicDetailInfoModel?
    latestList.setValue(model)
}
