/*
 * Fetches the event on the IO dispatcher, then parses and maps the topics back on the caller's
 * context and sets resultData with value, so it must be called from the main thread. A failing
 * fetch is not caught here and reaches the caller.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.RenovationTopicData
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchRenovationEventInfo
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The topics of event eventId (its contentTopic, a JSON list of topic id and name) become the
 * offered topics (resultData); a blank or malformed list offers none.
 */
suspend fun LoadEventData(viewModel: TopicSearchViewModel, eventId: Int) {
    val model = withContext(Dispatchers.IO) {
        fetchRenovationEventInfo(eventId)
    }
    val contentTopic = model.data?.contentTopic ?: ""
    val topics: List<RenovationTopicData> = if (contentTopic.isBlank()) {
        emptyList()
    } else {
        try {
            // The TypeToken keeps the List element type, which Gson cannot read from a raw class.
            // Any parse exception is logged and yields an empty list.
            CommonBaseApplication.gson.fromJson<List<RenovationTopicData>>(
                contentTopic,
                object : TypeToken<List<RenovationTopicData>>() {}.type
            )
        } catch (e: Exception) {
            LogUtil.e("LoadEventData", "err:" + e.message)
            emptyList()
        }
    }
    viewModel.resultData.value = topics.map { topic ->
        TopicSearchResultModel.Data.Record().also {
            it.topic_id = topic.topicId
            it.topic_name = topic.topicName
        }
    }
}
