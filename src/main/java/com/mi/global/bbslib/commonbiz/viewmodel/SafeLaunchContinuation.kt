/*
 * Runs a suspend block and logs any Throwable it throws instead of passing it on.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.mi.global.bbslib.commonbiz.utils.LogUtil

internal suspend fun CoroutineScope.safeLaunch(block: suspend () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        // The log tag is the runtime class name of the receiver scope.
        LogUtil.e(this.javaClass.name, "msg:" + t.message)
    }
}
