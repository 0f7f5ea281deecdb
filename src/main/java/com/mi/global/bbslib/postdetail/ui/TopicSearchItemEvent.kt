package com.mi.global.bbslib.postdetail.ui

import topics.TopicListItem

/**
 * Outcome of loading a page of the topics list (TopicListActivity): the rows of a page, or a
 * server or network failure; isInitAPI tells the first page from a next one.
 */
sealed class TopicSearchItemEvent {
    abstract val isInitAPI: Boolean

    class Success(override val isInitAPI: Boolean, val dataSize: Int?, val data: Data) : TopicSearchItemEvent() {
        class Data(val topicList: List<TopicListItem>)
    }

    class ServerError(override val isInitAPI: Boolean) : TopicSearchItemEvent()

    class Error(override val isInitAPI: Boolean) : TopicSearchItemEvent()
}
