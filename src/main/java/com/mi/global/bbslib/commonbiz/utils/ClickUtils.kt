package com.mi.global.bbslib.commonbiz.utils

/**
 * Drops rapid repeat taps: a tap within 500 ms of the last accepted one is "fast" (the interval
 * setThrottleClickListener uses by default).
 */
object ClickUtils {
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (Math.abs(now - lastClickTime) <= 500L) return true
        lastClickTime = now
        return false
    }
}
