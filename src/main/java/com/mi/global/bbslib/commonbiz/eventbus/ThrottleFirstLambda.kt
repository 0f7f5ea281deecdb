/*
 * Adds a throttle-first operator that passes a value only when at least windowDuration ms of
 * elapsedRealtime have gone by since the last value it passed.
 */
package com.mi.global.bbslib.commonbiz.eventbus

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 节流方法：在指定的时间窗口内，只发射第一个数据项，丢弃后续所有单独的数据项。
 *
 * @param windowDuration 丢弃窗口（毫秒）。
 * @return 过滤后的 Flow。
 */
@Suppress("Unused")
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    var lastEmitTime = 0L
    collect { value ->
        val currentTime = SystemClock.elapsedRealtime()
        // For example, with a window of 6000, values at 10000, 14000 and 16000 ms are passed,
        // dropped and passed. lastEmitTime is kept separately for each collection.
        if (currentTime - lastEmitTime >= windowDuration) {
            lastEmitTime = currentTime
            emit(value)
        }
    }
}
