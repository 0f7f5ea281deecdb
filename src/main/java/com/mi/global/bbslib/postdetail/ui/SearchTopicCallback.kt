/*
 * Applies results from the topic-search screen, chosen by a type code. 0 sets the selected topics,
 * 1 swaps the loading view and the list, 2 rebuilds the adapter list from a search result, 3
 * handles a created topic, and any other value appends recommended topics. List updates change
 * adapter.items in place and then call notifyDataSetChanged.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.mi.global.bbslib.commonbiz.model.CreateTopicResultModel
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter3
import com.mi.global.bbslib.postdetail.util.TopicHistory

class SearchTopicCallback(
    private val activity: SearchTopicActivity,
    private val type: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                onSelectedTopics(activity, arg as List<TopicSearchResultModel.Data.Record>)
            }
            1 -> {
                onLoadingChanged(activity, arg as Boolean)
            }
            2 -> {
                onSearchResult(activity, arg as TopicSearchResultModel)
            }
            3 -> {
                onTopicCreated(activity, arg as CreateTopicResultModel)
            }
            else -> {
                onRecommendLoaded(activity, arg as TopicRecommendModel)
            }
        }
    }

    companion object {
        private fun onSelectedTopics(activity: SearchTopicActivity, list: List<TopicSearchResultModel.Data.Record>) {
            activity.viewModel.selectedTopics.value = list
        }

        /**
         * The loading view and the list always get opposite visibility.
         */
        private fun onLoadingChanged(activity: SearchTopicActivity, loading: Boolean) {
            activity.binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            activity.binding.recyclerView.visibility = if (loading) View.GONE else View.VISIBLE
        }

        /**
         * Take search key "phone" with records "phone" and "phones". The exact match sets matched,
         * so the list becomes "phones" as type 2 followed by a type-4 record. With only "phones",
         * a type-3 record for "phone" comes first. Records equal to the key are never added.
         */
        private fun onSearchResult(activity: SearchTopicActivity, searchTopicResult: TopicSearchResultModel) {
            val adapter = activity.topicAdapter
            val searchKey = activity.viewModel.searchKey
            val code = searchTopicResult.code
            val items = adapter.items
            // A non-zero code other than 100005 leaves items unchanged, though the adapter is
            // still notified.
            if (code != 0) {
                if (code == 100005) {
                    items.clear()
                    items.add(TopicSearchAdapter3.createRecord(0, ""))
                }
            } else {
                val records = searchTopicResult.data?.records
                if (records != null && !records.isEmpty()) {
                    items.clear()
                    var matched = false
                    for (record in records) {
                        if (searchKey == record.topic_name) {
                            matched = true
                        }
                    }
                    // Entry for the search key itself when no record matches it exactly
                    if (!matched) {
                        items.add(TopicSearchAdapter3.createRecord(3, searchKey))
                    }
                    for (record in records) {
                        if (searchKey != record.topic_name) {
                            record.itemType = 2
                            items.add(record)
                        }
                    }
                    items.add(TopicSearchAdapter3.createRecord(4, ""))
                } else {
                    items.clear()
                    items.add(TopicSearchAdapter3.createRecord(3, searchKey))
                }
            }
            adapter.notifyDataSetChanged()
        }

        @Suppress("UNCHECKED_CAST")
        private fun onTopicCreated(activity: SearchTopicActivity, createTopicResultModel: CreateTopicResultModel) {
            activity.hideLoadingDialog()
            if (createTopicResultModel.code == 0 && createTopicResultModel.data != null) {
                val data = createTopicResultModel.data!!
                val record = TopicSearchResultModel.Data.Record(topic_id = data.id, topic_name = activity.currentTopic)
                TopicHistory.addTopicHistory(record)
                var value = activity.viewModel.selectedTopics.value as MutableList<TopicSearchResultModel.Data.Record>?
                if (value == null) {
                    value = ArrayList()
                }
                value.add(record)
                val intent = Intent()
                intent.putParcelableArrayListExtra("data", ArrayList(value))
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else if (createTopicResultModel.code == 100013) {
                activity.toast(StringResourceIds.str_no_permission_create_topic)
            } else {
                activity.toast(createTopicResultModel.msg.orEmpty())
            }
        }

        /**
         * The model is stored on the adapter even when its data is empty. Non-empty data appends a
         * type-5 header with the search-topics string, each topic as a type-2 record and a closing
         * type-4 record, without clearing existing items. The adapter is notified only in this
         * case.
         */
        private fun onRecommendLoaded(activity: SearchTopicActivity, topicRecommendModel: TopicRecommendModel) {
            val adapter = activity.topicAdapter
            adapter.recommendModel = topicRecommendModel
            val data = topicRecommendModel.data
            if (data != null && !data.isEmpty()) {
                val string = adapter.context.getString(StringResourceIds.str_search_topics)
                val record = TopicSearchAdapter3.createRecord(5, string)
                val items = adapter.items
                items.add(record)
                for (recommend in data) {
                    val topicRecord = TopicSearchResultModel.Data.Record()
                    topicRecord.topic_id = recommend.topic_id
                    topicRecord.topic_name = recommend.topic_name
                    topicRecord.itemType = 2
                    items.add(topicRecord)
                }
                items.add(TopicSearchAdapter3.createRecord(4, ""))
                adapter.notifyDataSetChanged()
            }
        }
    }
}
