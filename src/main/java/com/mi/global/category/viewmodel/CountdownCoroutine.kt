/*
 * Counts down by one every delayTime ms and fires countdownFinished on reaching zero; if already
 * zero, it fires at once.
 */
package com.mi.global.category.viewmodel

import kotlinx.coroutines.delay

suspend fun CategoryViewModel.runCountdown(delayTime: Long) {
    if (countdown.value <= 0) {
        countdownFinished.call()
        return
    }
    while (true) {
        delay(delayTime)
        countdown.value--
        if (countdown.value <= 0) {
            countdownFinished.call()
            break
        }
    }
}
