/*
 * Feeds PendantViewModel.handleResult two pages built in the test and checks the page counter and
 * hasMore, so no request is made. Each result decides on its own whether paging goes on.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.PendantModel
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
 * Paging of the avatar frame lists: a full page moves on to the next page, a short or empty page
 * ends loading more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PendantViewModelTest {

    private val noSmileys = object : SmileyDao {
        override fun getAll(): List<SkinListItem> = emptyList()
        override fun getByKey(key: String): SkinListItem? = null
        override fun insert(vararg items: SkinListItem) {}
    }

    /**
     * A page of size items with pendant ids 1 to size; 20 items act as a full page, and 7 as a
     * short one.
     */
    private fun page(size: Int) =
        PendantModel(0, PendantModel.Data(1, 20, size, List(size) { PendantModel.Data.PendantItem(pendant_id = it + 1) }), "")

    @Test
    fun aFullPageAdvancesAndAShortPageEndsPaging() {
        val viewModel = PendantViewModel(RuntimeEnvironment.getApplication(), UserRepo(ApiServices, noSmileys))

        // A full page of 20 moves page from 1 to 2 and keeps hasMore; the short page of 7 below
        // leaves page at 2 and clears hasMore.
        viewModel.handleResult(page(20))
        assertEquals(2, viewModel.page)
        assertTrue(viewModel.hasMore)

        viewModel.handleResult(page(7))
        assertEquals(2, viewModel.page)
        assertFalse(viewModel.hasMore)
    }
}
