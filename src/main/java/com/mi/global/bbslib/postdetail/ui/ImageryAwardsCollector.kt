package com.mi.global.bbslib.postdetail.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ImageryAwardsCollector(
    private val awards: Flow<Any?>,
    private val fragment: ImageryAwardsOrWebFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the flow completes; each event reloads the page so it shows the new post.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        awards.collect { fragment.reloadWebViewAfterLogin() }
    }
}
