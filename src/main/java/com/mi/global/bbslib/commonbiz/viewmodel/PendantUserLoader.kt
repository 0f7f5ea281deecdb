/*
 * Fetches the pendant user on the IO dispatcher and publishes it twice: the whole result goes to
 * pendantUserLiveData and its data goes to currentPendant.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPendantUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class PendantUserLoader(
    private val viewModel: PendantViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repo
        val result = withContext(
            Dispatchers.IO
        ) { repository.FetchPendantUser() }
        viewModel.pendantUserLiveData.value = result
        // This is set second, so within this call currentPendant matches the result already posted
        // to pendantUserLiveData.
        viewModel.currentPendant.value = result.data
    }
}
