/*
 * Forwards a value downstream only when it is a DeleteAccountDataEvent; null and every other
 * BbsEvent are dropped without error.
 */
package com.mi.global.bbs

import com.mi.global.bbslib.commonbiz.eventbus.BbsEvent
import com.mi.global.bbslib.commonbiz.eventbus.DeleteAccountDataEvent
import kotlinx.coroutines.flow.FlowCollector

class BBSMainActivitySubscribeStickyFilter1(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast lets null through, but a non-null value that is not a BbsEvent throws here.
        val event = value as BbsEvent?
        if (event is DeleteAccountDataEvent) {
            downstream.emit(value)
        }
    }
}
