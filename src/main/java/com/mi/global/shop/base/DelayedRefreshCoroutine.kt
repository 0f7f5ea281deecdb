/*
 * Suspends the calling coroutine for 100 milliseconds and then returns, doing nothing else.
 */
package com.mi.global.shop.base

import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(val fragment: BaseFragment) {

    suspend fun run() {
        delay(100)
    }
}
