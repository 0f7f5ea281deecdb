package com.mi.global.product.viewholder.helper

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Ticks once a second on the main thread for remainingTime seconds, then calls onFinish.
 */
fun countDown(remainingTime: Long, onTick: (Long) -> Unit, onFinish: () -> Unit): Job =
    tickEmitter(remainingTime)
        .onEach(tickCallback(onTick))
        .onCompletion(finishOnCompletion(onFinish))
        .launchIn(MainScope())
