package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Requests the opposite of the current thumb state and publishes the result.
 */
private suspend fun PostActionViewModel.toggleThumb(aid: Long, oldThumbState: Boolean, token: String) {
    // Sends the inverted state, so true requests removing the thumb.
    thumbResult.value = repo.setThumb(aid, !oldThumbState, token)
}
