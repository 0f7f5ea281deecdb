/*
 * Adapts an untyped FlowCollector to a typed one by casting each emitted value to
 * RenovationTabEvent and forwarding it.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.eventbus.RenovationTabEvent
import kotlinx.coroutines.flow.FlowCollector

class RenovationTabEventCollector(val upstream: FlowCollector<RenovationTabEvent?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(value as RenovationTabEvent)
    }
}
