/*
 * Builds the forum categories without a request. An App is attached over Robolectric's
 * application, then forumAll gets a ForumListBuilder and its otherForumListModel is assigned.
 * forumListLive is read right away, so that assignment itself must publish the categories. The
 * followed category takes boards whose collect flag is true from every group, in group order,
 * while each group's own category keeps all its boards.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.content.Context
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.model.ForumAllModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The forum page's categories come from the forum list the server sends: the followed boards
 * (every collected board) open the list under the page's keyword, then one category per group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForumListBuilderTest {

    /** The app's base class over Robolectric's plain Application (the sign-in check reads it). */
    private class App : CommonBaseApplication() {
        /**
         * Throws, so any path that reaches the database fails this test.
         */
        override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()
        /**
         * Exposes attachBaseContext so the App can wrap Robolectric's application without Android
         * creating it.
         */
        fun attach(base: Context) = attachBaseContext(base)
    }

    /**
     * Only id, name and collect vary; every other field is zero, null or empty.
     */
    private fun board(id: Int, collect: Boolean) = ForumListModel.Data.ForumListItem.Board(
        0, null, id, "board $id", "", collect, 0, 0L, 0, 0, 0, "", "", "", 0, ""
    )

    @Test
    fun followedBoardsOpenTheListThenEachGroup() {
        App().attach(RuntimeEnvironment.getApplication())
        val viewModel = ForumListViewModel(RuntimeEnvironment.getApplication(), NetworkRepository3(ApiServices))
        // The keyword becomes the board_type of the first, followed category.
        viewModel.keyword = "Joined"
        val phones = ForumListModel.Data.ForumListItem(listOf(board(1, true), board(2, false)), "Phones", false, null)
        val tablets = ForumListModel.Data.ForumListItem(listOf(board(3, true)), "Tablets", false, null)

        viewModel.forumAll = ForumAllModel(1, ForumListBuilder(viewModel, false, false))
        viewModel.forumAll!!.otherForumListModel = ForumListModel(0, ForumListModel.Data(listOf(phones, tablets)), "")

        val categories = viewModel.forumListLive.value!!
        assertEquals(listOf("Joined", "Phones", "Tablets"), categories.map { it.board_type })
        // Phones has 1 (collected) and 2 (not), Tablets has 3 (collected), so the followed list is
        // [1, 3].
        assertEquals(listOf(1, 3), categories[0].board_list!!.map { it.board!!.board_id })
        assertEquals(listOf(1, 2), categories[1].board_list!!.map { it.board!!.board_id })
    }
}
