package com.mi.global.bbslib.commonui

import android.os.Handler
import android.os.Looper

/**
 * The state of a dialog's countdown: the main-thread handler that posts its ticks, whether it runs,
 * the seconds left and the tick callback. The screens stop it by clearing all four.
 */
class CountDownHelper {
    val handler: Handler = Handler(Looper.getMainLooper())
    var isRunning: Boolean = false
    var count: Int = 0
    var callback: ((Int) -> Unit)? = null
}
