/*
 * Coroutine block that collects the flow into a collector bound to the activity, suspending until
 * the flow completes or is cancelled.
 */
package com.mi.global.bbs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class BBSMainActivityObserveFlowEventInlinedCollectWhenStartedClosure(
    private val flow: Flow<Any?>,
    private val activity: BBSMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(BBSMainActivityCollectWhenStartedCollector<Any?>(activity))
    }
}
