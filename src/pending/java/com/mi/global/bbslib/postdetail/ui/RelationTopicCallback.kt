/*
 * Feeds data for the topic relation screen into the activity by kind. Kind 0 stores the selected
 * topics in the view model, kind 1 swaps between the search result and topic list layouts, and
 * other kinds parse the event's topic JSON into adapter rows.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.RenovationEventInfoModel
import com.mi.global.bbslib.commonbiz.model.RenovationTopicData
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.TopicSelectAdapter
import com.mi.global.bbslib.commonbiz.utils.LogUtil

/**
 * kind 0: selected topics, 1: search state, else: event info
 */
class RelationTopicCallback(private val activity: RelationTopicActivity,private val kind:Int):(Any?) -> Unit{
    override fun invoke(arg: Any?){
            when(kind){
                0 -> {
                    activity.viewModel.selectedTopic.value = arg as List<RenovationTopicData>
                }
                1 -> {
                    val searching = arg as Boolean
                    // Exactly one of the two layouts is visible: searching true shows results,
                    // false shows the topic list.
                    activity.binding.searchResultLayout.visibility = if (searching) View.VISIBLE else View.GONE
                    activity.binding.topicListLayout.visibility = if (!searching) View.VISIBLE else View.GONE
                }
                else -> {
                    val model = arg as RenovationEventInfoModel
                    // Missing data or topic falls back to blank, which yields an empty list
                    // without parsing.
                    val contentTopic = model.data?.contentTopic ?: ""
                    val adapter = activity.topicAdapterLazy.value
                    val topicList: List<RenovationTopicData> = if (contentTopic.isBlank()) {
                        emptyList()
                    } else {
                        // Malformed JSON is logged and treated as no topics.
                        try {
                            CommonBaseApplication.gson.fromJson<List<RenovationTopicData>>(
                                contentTopic,
                                object : TypeToken<List<RenovationTopicData>>() {}.type
                            )
                        } catch (e: Exception) {
                            LogUtil.e("RelationTopicActivity", "err:" + e.message)
                            emptyList()
                        }
                    }
                    // Rows are appended, framed by a title record and a closing record; with no
                    // topics only these two are added.
                    val title = adapter.context.getString(R.string.str_search_topics)
                    val dataList = adapter.dataList
                    dataList.add(TopicSelectAdapter.createTitleRecord(5, title))
                    for (topic in topicList) {
                        // Each parsed topic becomes a search-result record with its id and name
                        // copied over.
                        val record = TopicSearchResultModel.Data.Record()
                        record.topic_id = topic.topicId
                        record.topic_name = topic.topicName
                        record.itemType = 2
                        dataList.add(record)
                    }
                    dataList.add(TopicSelectAdapter.createTitleRecord(4, ""))
                    adapter.notifyDataSetChanged()
                }
            }

     }
}
