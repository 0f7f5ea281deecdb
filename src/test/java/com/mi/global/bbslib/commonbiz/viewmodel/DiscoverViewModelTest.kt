package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Discover tab's latest posts page on the last cursor: without one the list starts again at
 * page 0; with one the next page number is the one after the last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiscoverViewModelTest {

    @Test
    fun aCursorAdvancesThePageAndNoCursorStartsAgain() {
        val viewModel = DiscoverViewModel(RuntimeEnvironment.getApplication(), PostRepository(ApiServices))

        viewModel.lastKeyword = "c2"
        viewModel.pageNumber = 1
        viewModel.loadNextPage()
        assertEquals(2, viewModel.pageNumber)

        viewModel.lastKeyword = ""
        viewModel.loadNextPage()
        assertEquals(0, viewModel.pageNumber)
    }
}
