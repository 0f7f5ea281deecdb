/*
 * Each collect subscribes to upstream through BBSMainActivitySubscribeStickyMapper2, which casts
 * every value to DeleteAccountDataEvent before forwarding.
 */
package com.mi.global.bbs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BBSMainActivityObserveFlowEventInlinedSubscribeStickyClosure2(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BBSMainActivitySubscribeStickyMapper2(collector))
    }
}
