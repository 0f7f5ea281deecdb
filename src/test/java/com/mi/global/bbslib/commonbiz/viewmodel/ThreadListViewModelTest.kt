/*
 * Builds search tracking events through buildTrackEvent from a type and the outcome, taking the
 * search word from titleData. gainResult puts the outcome before the tab (true_trending), while
 * buttonName puts the tab before the outcome (trending_success, history_fail). A new view model
 * starts on the trending tab.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A search is tracked under the tab it ran on: the trending tab first, and each tab names its
 * own success or failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ThreadListViewModelTest {

    @Test
    fun searchTrackingNamesTheTabAndTheOutcome() {
        val viewModel = ThreadListViewModel(RuntimeEnvironment.getApplication(), NetworkRepository4(ApiServices))
        viewModel.titleData.value = "redmi"

        val trending = viewModel.buildTrackEvent("post", true)
        assertEquals("redmi", trending.searchWord)
        assertEquals("true_trending", trending.gainResult)
        assertEquals("trending_success", trending.buttonName)

        // FirstTab switches the tab name in both fields to history.
        viewModel.tabType = FirstTab
        val history = viewModel.buildTrackEvent("post", false)
        assertEquals("false_history", history.gainResult)
        assertEquals("history_fail", history.buttonName)
    }
}
