/*
 * Drives TopicDetailViewModel.updateCursor with pages built in the test, true for the latest tab
 * and false for hot, and checks each tab's cursor and hasMore, so no request is made. The hot
 * cursor stays empty until a hot page arrives, so a latest page touches only its own tab.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A topic's two tabs page apart: each moves on its own cursor, a repeated cursor or an empty page
 * ends that tab only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TopicDetailViewModelTest {

    /**
     * count posts with aid 1 to count, and after as the next cursor.
     */
    private fun page(count: Int, after: String): DiscoverListModel {
        val records = (1..count).joinToString(",") { """{"aid":$it}""" }
        return Gson().fromJson("""{"code":0,"data":{"after":"$after","records":[$records]}}""", DiscoverListModel::class.java)
    }

    @Test
    fun eachTabPagesOnItsOwnCursor() {
        val viewModel = TopicDetailViewModel(RuntimeEnvironment.getApplication(), PostRepository(ApiServices))

        viewModel.updateCursor(page(10, "l1"), true)
        assertEquals("l1", viewModel.latestCursor)
        assertTrue(viewModel.hasMoreLatest)
        assertEquals("", viewModel.hotCursor)

        viewModel.updateCursor(page(10, "h1"), false)
        assertEquals("h1", viewModel.hotCursor)
        // Hot gets h1 again and stops, while latest goes on.
        viewModel.updateCursor(page(10, "h1"), false)
        assertFalse(viewModel.hasMoreHot)
        assertTrue(viewModel.hasMoreLatest)

        // An empty page ends latest and keeps its cursor at l1; the page's l2 is not taken.
        viewModel.updateCursor(page(0, "l2"), true)
        assertFalse(viewModel.hasMoreLatest)
        assertEquals("l1", viewModel.latestCursor)
    }
}
