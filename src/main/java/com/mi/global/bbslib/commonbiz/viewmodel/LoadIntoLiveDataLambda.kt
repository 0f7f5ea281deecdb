/*
 * Runs ChatDeleteToggleOn with the view model's searchKeyword and repo on the IO dispatcher, then
 * stores its result in detailData once control returns to the calling coroutine.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ChatDeleteToggleOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadIntoLiveDataLambda(
    private val viewModel: ContentViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val live = viewModel.detailData
        val repo = viewModel.repo
        val keyword = viewModel.searchKeyword
        val result = withContext(Dispatchers.IO) { ChatDeleteToggleOn(keyword, repo)() }
        live.value = result
    }
}
