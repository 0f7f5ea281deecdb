/*
 * Publishes a DeleteAccountDataEvent carrying 700002 on the bus's sticky flow, suspending until
 * emitted.
 */
package com.mi.global.bbslib.commonbiz.network.util

import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.DeleteAccountDataEvent

suspend fun emitEventCode700002() {
    BbsEventBus.stickyFlow.emit(DeleteAccountDataEvent(700002))
}
