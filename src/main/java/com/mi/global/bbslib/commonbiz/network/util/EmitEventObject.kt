/*
 * Emits the TokenExpiredEvent object on the bus's event flow, not the sticky flow.
 */
package com.mi.global.bbslib.commonbiz.network.util

import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.TokenExpiredEvent

suspend fun emitEventObject() {
    BbsEventBus.eventFlow.emit(TokenExpiredEvent)
}
