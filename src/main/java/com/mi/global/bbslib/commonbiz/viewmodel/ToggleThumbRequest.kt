package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.thumbThread

/**
 * Requests the opposite of the current thumb state and publishes the result.
 */
internal suspend fun PostActionViewModel.toggleThumb(aid: Long, oldThumbState: Boolean, token: String) {
    // Sends the inverted state, so true requests removing the thumb.
    likeContent.value = repo.thumbThread(aid, !oldThumbState)
}
