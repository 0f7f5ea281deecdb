// Stand-in for FloatingX (com.petterp.floatingx, not served here): the log of one floating view.
package com.petterp.floatingx.util

import android.util.Log

class FxLog(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }
}
