/*
 * Implements a suspend function type so it can be passed where a suspend lambda is expected;
 * fetches token status on the IO dispatcher into settingsState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchTokenStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRecommendDataBlock(private val viewModel: SettingsViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.settingsState.value = withContext(Dispatchers.IO) {
            FetchTokenStatus(viewModel.repo)()
        }
    }
}
