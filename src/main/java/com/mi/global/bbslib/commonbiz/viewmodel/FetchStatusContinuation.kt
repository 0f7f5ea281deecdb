/*
 * Builds a new BootloaderConfigLoader, runs its load on the IO dispatcher, then publishes the
 * result as the view model's bannerData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.BootloaderConfigLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchStatusContinuation(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.bannerData.value =
            withContext(Dispatchers.IO) { BootloaderConfigLoader().load() }
    }
}
