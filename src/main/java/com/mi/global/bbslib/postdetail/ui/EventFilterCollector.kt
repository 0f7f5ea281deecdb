/*
 * Passes only RenovationTabEvent values from an upstream BbsEvent flow to the wrapped downstream
 * collector and silently drops every other event type.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.eventbus.BbsEvent
import com.mi.global.bbslib.commonbiz.eventbus.RenovationTabEvent
import kotlinx.coroutines.flow.FlowCollector

class EventFilterCollector(
    val downstream: FlowCollector<BbsEvent>
) : FlowCollector<BbsEvent> {
    override suspend fun emit(value: BbsEvent) {
        if (value is RenovationTabEvent) {
            downstream.emit(value)
        }
    }
}
