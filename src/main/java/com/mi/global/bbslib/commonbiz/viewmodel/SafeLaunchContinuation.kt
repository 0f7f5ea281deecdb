package com.mi.global.bbslib.commonbiz.viewmodel

import androidx.media3.common.s0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Any failure inside block is logged and swallowed, never rethrown, so callers continue normally.
 */
internal suspend fun CoroutineScope.safeLaunch(block: suspend () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        s0_2.E("msg:", t.message, this.javaClass.name)
    }
}
