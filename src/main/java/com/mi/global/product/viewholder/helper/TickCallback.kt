/*
 * Wraps a plain callback as a suspending function that forwards each value.
 */
package com.mi.global.product.viewholder.helper

fun tickCallback(onTick: (Long) -> Unit): suspend (Long) -> Unit =
    { long ->
        onTick(long)
    }
