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
