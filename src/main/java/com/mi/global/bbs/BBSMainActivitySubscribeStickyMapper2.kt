/*
 * Forwards every value downstream after casting it to DeleteAccountDataEvent, without filtering.
 */
package com.mi.global.bbs

import com.mi.global.bbslib.commonbiz.eventbus.BbsEvent
import com.mi.global.bbslib.commonbiz.eventbus.DeleteAccountDataEvent
import kotlinx.coroutines.flow.FlowCollector

class BBSMainActivitySubscribeStickyMapper2(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Nothing is skipped: null or any other type throws at the casts and ends collection.
        val event = value as BbsEvent?
        downstream.emit(event as DeleteAccountDataEvent)
    }
}
