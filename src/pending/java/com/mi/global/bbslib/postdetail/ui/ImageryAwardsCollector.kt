package com.mi.global.bbslib.postdetail.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ImageryAwardsCollector(
    private val awards: Flow<Any?>,
    private val fragment: ImageryAwardsOrWebFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the flow completes, passing each value to the fragment's collector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        awards.collect(androidx.datastore.core.c0_2(fragment, 2))
    }
}
