/*
 * Fetches one page of pendants on the IO dispatcher, using the view model's page and pageSize, and
 * publishes it as wearData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPendantList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PendantContinuation(private val viewModel: PendantViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val pendant = withContext(Dispatchers.IO) {
            // page and pageSize are read when this block runs, so changes made before invoke take
            // effect.
            FetchPendantList(viewModel.repo, viewModel.page, viewModel.pageSize)()
        }
        viewModel.wearData.value = pendant
    }
}
