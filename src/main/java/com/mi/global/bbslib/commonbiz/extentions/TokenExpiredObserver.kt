/*
 * Subscribes the application to the event bus and runs handleTokenExpiredEvent for
 * TokenExpiredEvent values, at most once in any 6000 ms window.
 */
package com.mi.global.bbslib.commonbiz.extentions

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.eventbus.BbsEventBus
import com.mi.global.bbslib.commonbiz.eventbus.TokenExpiredEvent
import com.mi.global.bbslib.commonbiz.eventbus.throttleFirst
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.mi.global.bbslib.commonbiz.utils.LogUtil

suspend fun CommonBaseApplication.observeTokenExpiredEvent(tag: String) {
    BbsEventBus.eventFlowReadOnly
        .filter { it is TokenExpiredEvent }
        .map { it as TokenExpiredEvent }
        // Ignore repeated token-expired events within six seconds
        .throttleFirst(6000L)
        .catch { e ->
            LogUtil.e(tag, "tokenExpired flow error: " + e.message)
        }
        .collect { handleTokenExpiredEvent() }
}
