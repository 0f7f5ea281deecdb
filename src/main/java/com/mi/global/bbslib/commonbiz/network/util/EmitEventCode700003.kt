/*
 * Publishes a DeleteAccountDataEvent carrying 700003 on the bus's sticky flow, suspending until
 * emitted.
 */
package com.mi.global.bbslib.commonbiz.network.util

import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.DeleteAccountDataEvent

suspend fun emitEventCode700003() {
    BbsEventBus.stickyFlow.emit(DeleteAccountDataEvent(700003))
}
