/*
 * Emits 1 through remainingTime, each after a one-second delay; zero or less emits nothing.
 */
package com.mi.global.product.viewholder.helper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tickEmitter(remainingTime: Long): Flow<Long> = flow {
    (1L..(remainingTime)).forEach {
        delay(1000L)
        emit(it)
    }
}
