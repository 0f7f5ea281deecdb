/*
 * Fetches an activity's QR code result with the cached CSRF token and publishes it to listState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcActivityQrCodeFetch
import com.mi.global.bbslib.commonbiz.utils.UserCache

fun ListPagingViewModel.ActivityDataLoader(activityId: Int, ) =
    launch {
        listState.setValue(xfcActivityQrCodeFetch(activityId, UserCache.getCsrfToken()))
    }
