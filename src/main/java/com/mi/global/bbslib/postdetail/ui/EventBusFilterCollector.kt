/*
 * Wraps a flow collector and forwards only RenovationWebEvent values to it; every other emitted
 * value, null included, is dropped.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.eventbus.RenovationWebEvent
import kotlinx.coroutines.flow.FlowCollector

class EventBusFilterCollector(private val upstream: FlowCollector<Any?>):FlowCollector<Any?> {
    override suspend fun emit(arg: Any?){
            if (arg is RenovationWebEvent){
                upstream.emit(arg)
            }
     }
}
