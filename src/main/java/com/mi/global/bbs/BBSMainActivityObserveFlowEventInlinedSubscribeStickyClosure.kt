/*
 * Each collect subscribes to upstream through BBSMainActivitySubscribeStickyFilter1, so only
 * DeleteAccountDataEvent values reach the collector.
 */
package com.mi.global.bbs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BBSMainActivityObserveFlowEventInlinedSubscribeStickyClosure(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BBSMainActivitySubscribeStickyFilter1(collector))
    }
}
