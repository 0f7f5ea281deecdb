/*
 * Drives CommentListViewModel without any request: the test writes parsed pages straight into
 * listData and reads postList, afterCursor and hasMore right after each write, so whatever reacts
 * to listData must do so at once on the calling thread. The repository is built over ApiServices
 * with a SmileyDao that holds nothing, because the constructor needs one.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import entity.SkinListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import vb.SmileyDao

/**
 * The favourites list pages on the after cursor: a page hands its posts on and moves the cursor;
 * a page that brings back the same cursor ends the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommentListViewModelTest {

    /**
     * Empty SmileyDao: nothing is stored or found, so no result here can depend on smiley data.
     */
    private val noSmileys = object : SmileyDao {
        override fun getAll(): List<SkinListItem> = emptyList()
        override fun getByKey(key: String): SkinListItem? = null
        override fun insert(vararg items: SkinListItem) {}
    }

    /**
     * Reads the JSON into DiscoverListModel with Gson; only code, after and the records' aid are
     * given.
     */
    private fun page(json: String) = Gson().fromJson(json, DiscoverListModel::class.java)

    @Test
    fun aRepeatedCursorEndsTheFavourites() {
        val viewModel = CommentListViewModel(RuntimeEnvironment.getApplication(), UserRepo(ApiServices, noSmileys))

        viewModel.listData.value = page("{\"code\":0,\"data\":{\"after\":\"c2\",\"records\":[{\"aid\":11},{\"aid\":12}]}}")
        assertEquals(listOf(11L, 12L), viewModel.postList.value!!.map { it.aid })
        assertEquals("c2", viewModel.afterCursor)
        assertTrue(viewModel.hasMore)

        // The second page repeats cursor c2, so postList holds just this page's post (13, not 11,
        // 12, 13) and hasMore drops to false.
        viewModel.listData.value = page("{\"code\":0,\"data\":{\"after\":\"c2\",\"records\":[{\"aid\":13}]}}")
        assertEquals(listOf(13L), viewModel.postList.value!!.map { it.aid })
        assertFalse(viewModel.hasMore)
    }
}
