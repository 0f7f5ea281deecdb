package com.mi.global.bbslib.commonbiz.viewmodel

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.NetworkHolder3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The topics list pages by cursor: a short page ends paging, a full page with a new cursor goes
 * on from that cursor, and a cursor the server repeats ends paging (no endless loop).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TopicSearchViewModelTest {

    private fun page(count: Int, after: String): TopicModel {
        val records = (1..count).joinToString(",") { """{"topic_id":$it,"topic_name":"t$it"}""" }
        return Gson().fromJson(
            """{"code":0,"msg":"ok","data":{"after":"$after","limit":10,"total":30,"records":[$records]}}""",
            TopicModel::class.java
        )
    }

    @Test
    fun pagingFollowsTheServersPagesAndCursor() {
        val viewModel = TopicSearchViewModel(RuntimeEnvironment.getApplication(), NetworkHolder3(ApiServices))

        val first = page(10, "c1")
        assertEquals("t3", first.data?.records?.get(2)?.topicName)
        viewModel.onTopicsLoaded(first)
        assertTrue(viewModel.hasMore)
        assertEquals("c1", viewModel.afterCursor)

        viewModel.onTopicsLoaded(page(10, "c1"))
        assertFalse(viewModel.hasMore)

        viewModel.hasMore = true
        viewModel.onTopicsLoaded(page(4, "c2"))
        assertFalse(viewModel.hasMore)
        assertEquals("c1", viewModel.afterCursor)
    }
}
