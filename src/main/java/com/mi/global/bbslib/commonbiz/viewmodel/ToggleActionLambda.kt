package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.activityAction
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * Sends an activity action for one id and posts the result, which may be null, to followLiveData.
 */
class ToggleActionLambda(
    private val viewModel: PostDetailViewModel,
    private val xfcActId: Long,
    private val action: Boolean
) : suspend () -> Unit {
    /** The form the detail screens launch (with the continuation slot of the release build). */
    constructor(viewModel: PostDetailViewModel, xfcActId: Long, action: Boolean, continuation: Continuation<*>?) :
        this(viewModel, xfcActId, action)

    override suspend fun invoke() {
        val repo = viewModel.networkRepository
        // The request takes the opposite of the current state.
        val max = !action
        val result = withContext(Dispatchers.IO) { repo.activityAction(xfcActId, max) } as BasicModel?

        viewModel.followLiveData.value = result
    }
}
