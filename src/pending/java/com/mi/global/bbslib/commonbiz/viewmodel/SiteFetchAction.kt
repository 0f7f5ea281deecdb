/*
 * Queues the getSite request without waiting for it and hands onGetSite, with this view model, to
 * a PlaybackListener callback.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import callbacks.PlaybackListener
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun PostActionViewModel.siteFetchAction(onGetSite: (Any?) -> Unit) {
    ApiServices.getCommonApiService2().getSite()
        .enqueue(PlaybackListener(21, this@siteFetchAction, onGetSite))
}
