/*
 * Runs ChatDeleteToggleOff with the view model's searchKeyword and repo on the IO dispatcher and
 * publishes its result to primaryData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ChatDeleteToggleOff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileLoadCoroutine(viewModel: ContentViewModel) {
    viewModel.primaryData.value = withContext(Dispatchers.IO) {
        ChatDeleteToggleOff(viewModel.searchKeyword, viewModel.repo)()
    }
}
