package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ActivityActionCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends an activity action for one id and posts the result, which may be null, to followLiveData.
 */
class ToggleActionLambda(
    private val viewModel: PostDetailViewModel,
    private val xfcActId: Long,
    private val action: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repo = viewModel.networkRepository
        // The request takes the opposite of the current state.
        val max = !action
        val result = withContext(Dispatchers.IO, ActivityActionCall(repo, xfcActId, max)) as BasicModel?

        viewModel.followLiveData.value = result
    }
}
