/*
 * Turns a plain callback into a flow-completion handler that ignores the cause.
 */
package com.mi.global.product.viewholder.helper

import kotlinx.coroutines.flow.FlowCollector

fun finishOnCompletion(onFinish: () -> Unit): suspend FlowCollector<Long>.(cause: Throwable?) -> Unit =
    { onFinish() }
