/*
 * Fetches smileys through the home view model's repo and posts them to smileyData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchSmileysAndCache

suspend fun FetchLiveDataContinuation(viewModel: HomeViewModel) {
    viewModel.smileyData.value = viewModel.repo.FetchSmileysAndCache()
}
