/*
 * Publishes a DeleteAccountDataEvent carrying code 0 on the bus's sticky flow.
 */
package com.mi.global.bbslib.commonbiz.network.util

import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.DeleteAccountDataEvent

suspend fun emitEventZero() {
    BbsEventBus.stickyFlow.emit(DeleteAccountDataEvent(0))
}
