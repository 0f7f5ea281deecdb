package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.postdetail.view.TopicShortAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The post editor's topic chips: deleting a chip (kind 24) drops the topic of that id from the
 * chosen topics and tells the editor, which is told even when the topic was already gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ClickActionListenerTest {

    @Test
    fun deletingATopicChipDropsThatTopicAndTellsTheEditor() {
        val adapter = TopicShortAdapter(arrayListOf(Topic(1, "Camera"), Topic(2, "Battery")))
        var told = 0
        adapter.adapterListener = { told++ }

        ClickActionListener(24, adapter, Topic(2, "Battery")).onClick(null)
        assertEquals(listOf(1), adapter.items.map { it.topic_id })
        assertEquals(1, told)

        ClickActionListener(24, adapter, Topic(9, "Gone")).onClick(null)
        assertEquals(listOf(1), adapter.items.map { it.topic_id })
        assertEquals(2, told)
    }
}
