/*
 * Fetches the chatting config for the view model's keyword on the IO dispatcher and stores the
 * result in detailLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchChattingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StringDataLoader(
    private val viewModel: ContentViewModel2
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repo
        // keyword is read once before the dispatcher switch, so a later change to it does not
        // affect this fetch.
        val keyword = viewModel.keyword
        viewModel.detailLiveData.value = withContext(Dispatchers.IO) {
            repository.FetchChattingConfig(keyword)
        }
    }
}
