package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchActionRequest
import com.mi.global.bbslib.commonbiz.utils.UserCache

/**
 * The request carries the flipped state, so oldThumbState must be the state currently shown, not
 * the wanted one.
 */
suspend fun PostDetailViewModel.toggleThumb(aid: Long, oldThumbState: Boolean) {
        var newState = !oldThumbState
        val requestFetch = fetchActionRequest(aid, newState, UserCache.getCsrfToken())
        likeLiveData.value = requestFetch
    }

/** toggleThumb as the block the detail screens launch (view model, post aid, shown thumb state, continuation). */
class ToggleThumbCoroutine(
    private val viewModel: PostDetailViewModel,
    private val aid: Long,
    private val oldThumbState: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.toggleThumb(aid, oldThumbState)
}
