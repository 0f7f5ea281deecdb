package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.ActionRequestFetch
import com.mi.global.bbslib.commonbiz.utils.UserCache

/**
 * The request carries the flipped state, so oldThumbState must be the state currently shown, not
 * the wanted one.
 */
suspend fun PostDetailViewModel.toggleThumb(aid: Long, oldThumbState: Boolean) {
        var newState = !oldThumbState
        val requestFetch = com.mi.global.bbslib.commonbiz.network.repos.ActionRequestFetch(aid, newState, UserCache.getCsrfToken())
        likeLiveData.value = requestFetch
    }
