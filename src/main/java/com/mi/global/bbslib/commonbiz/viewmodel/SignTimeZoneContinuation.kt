/*
 * Loads the sign time zone on the IO dispatcher into searchResult, and wraps that load in a
 * suspend lambda object so it can be handed over as a block.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchSignTimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RepoLiveDataViewModel.loadSignTimeZone() {
    val result = withContext(Dispatchers.IO) { fetchSignTimeZone() }
    searchResult.setValue(result)
}

/** loadSignTimeZone as the block the sign page launches (view model, continuation slot). */
class SignTimeZoneContinuation(
    private val viewModel: RepoLiveDataViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * Each invoke runs the full load again and overwrites searchResult.
     */
    override suspend fun invoke() = viewModel.loadSignTimeZone()
}
