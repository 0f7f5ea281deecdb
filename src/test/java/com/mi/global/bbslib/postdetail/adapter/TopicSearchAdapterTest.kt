package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The publish screen's chosen topics: a topic already chosen (same topic id) is not added twice,
 * the count listener hears the size after each add, and the names go out joined with ";".
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TopicSearchAdapterTest {

    @Test
    fun sameTopicIdIsKeptOnce_namesJoinedWithSemicolon() {
        val adapter = TopicSearchAdapter()
        val counts = mutableListOf<Int>()
        adapter.countListener = { counts.add(it) }

        adapter.addRecord(TopicSearchResultModel.Data.Record(topic_id = 7, topic_name = "Camera"))
        adapter.addRecord(TopicSearchResultModel.Data.Record(topic_id = 7, topic_name = "Camera again"))
        adapter.addRecord(TopicSearchResultModel.Data.Record(topic_id = 9, topic_name = "Battery"))

        assertEquals(listOf(1, 1, 2), counts)
        assertEquals(2, adapter.topicRecords.size)
        assertEquals("Camera;Battery", adapter.getSelectTopics())
    }
}
