package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.eventbus.BbsEvent
import com.mi.global.bbslib.commonbiz.eventbus.RenovationWebEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows events to RenovationWebEvent; a null or any other event throws ClassCastException.
 */
class RenovationWebEventCollector(private val downstream: FlowCollector<RenovationWebEvent>) : FlowCollector<BbsEvent?> {
    override suspend fun emit(value: BbsEvent?) {
        downstream.emit(value as RenovationWebEvent)
    }
}
